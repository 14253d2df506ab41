/*
 * Builds the fragment's navigation arguments from a Bundle and requires a non-null modifier group
 * under the key modifiersGroup.
 */
package com.cylerix.android.olo.features.order.item.modifiers.single

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.menu.ModifierGroup
import java.io.Serializable

data class ModifiersSingleChoiceFragmentArgs(
    val modifiersGroup: ModifierGroup
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifiersSingleChoiceFragmentArgs {
            // The class loader is set so the bundle can unparcel the ModifierGroup value.
            bundle.setClassLoader(ModifiersSingleChoiceFragmentArgs::class.java.classLoader)
            val __modifiersGroup: ModifierGroup?
            if (bundle.containsKey("modifiersGroup")) {
                // This type check runs at call time. A group type that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException instead of reading the value.
                if (Parcelable::class.java.isAssignableFrom(ModifierGroup::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        ModifierGroup::class.java
                    )
                ) {
                    __modifiersGroup = bundle.get("modifiersGroup") as ModifierGroup?
                } else {
                    throw UnsupportedOperationException(ModifierGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // just like a missing key.
                if (__modifiersGroup == null) {
                    throw IllegalArgumentException("Argument \"modifiersGroup\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modifiersGroup\" is missing and does not have an android:defaultValue")
            }
            return ModifiersSingleChoiceFragmentArgs(__modifiersGroup)
        }
    }
}
