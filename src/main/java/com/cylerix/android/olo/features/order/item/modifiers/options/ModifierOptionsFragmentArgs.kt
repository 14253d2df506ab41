/*
 * Rebuilds the arguments of the modifier options screen from a Bundle. The "modifier" and
 * "modifiersGroup" keys are both required and must hold non-null values; if either key is missing
 * or null, an IllegalArgumentException is thrown. If the argument type is neither Parcelable nor
 * Serializable, an UnsupportedOperationException is thrown instead.
 */
package com.cylerix.android.olo.features.order.item.modifiers.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierGroup
import java.io.Serializable

data class ModifierOptionsFragmentArgs(
    val modifier: Modifier,
    val modifiersGroup: ModifierGroup
) : NavArgs {

    companion object {

        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifierOptionsFragmentArgs {
            // Setting the class loader first lets the bundle rebuild the app's domain classes when
            // the values are read.
            bundle.setClassLoader(ModifierOptionsFragmentArgs::class.java.classLoader)
            val __modifier: Modifier?
            if (bundle.containsKey("modifier")) {
                // This type check uses reflection and runs on every call; the value is read only
                // after it passes.
                if (Parcelable::class.java.isAssignableFrom(Modifier::class.java) ||
                    Serializable::class.java.isAssignableFrom(Modifier::class.java)
                ) {
                    __modifier = bundle.get("modifier") as Modifier?
                } else {
                    throw UnsupportedOperationException(Modifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__modifier == null) {
                    throw IllegalArgumentException("Argument \"modifier\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modifier\" is missing and does not have an android:defaultValue")
            }
            // The group argument goes through the same checks, in the same order, as the modifier.
            val __modifiersGroup: ModifierGroup?
            if (bundle.containsKey("modifiersGroup")) {
                if (Parcelable::class.java.isAssignableFrom(ModifierGroup::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModifierGroup::class.java)
                ) {
                    __modifiersGroup = bundle.get("modifiersGroup") as ModifierGroup?
                } else {
                    throw UnsupportedOperationException(ModifierGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__modifiersGroup == null) {
                    throw IllegalArgumentException("Argument \"modifiersGroup\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modifiersGroup\" is missing and does not have an android:defaultValue")
            }
            // Both values are known to be non-null here, because every other path above has
            // already thrown.
            return ModifierOptionsFragmentArgs(__modifier, __modifiersGroup)
        }
    }
}
