/*
 * Rebuilds the screen's single required subItemGroup navigation argument from a Bundle, rejecting
 * a missing key, a null value or a type that cannot be stored in a bundle.
 */
package com.cylerix.android.olo.features.order.item.subitems.multiple

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.menu.SubItemGroup
import java.io.Serializable

data class SubItemMultipleChoiceFragmentArgs(
    val subItemGroup: SubItemGroup
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubItemMultipleChoiceFragmentArgs {

            // Sets the class loader so the bundle can unmarshal SubItemGroup, a class from this
            // app.
            bundle.setClassLoader(SubItemMultipleChoiceFragmentArgs::class.java.classLoader)
            val __subItemGroup: SubItemGroup?
            if (bundle.containsKey("subItemGroup")) {
                // Checks the declared class, not the stored value, so an unsupported type fails
                // before anything is read.
                if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java) ||
                    Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)
                ) {
                    __subItemGroup = bundle.get("subItemGroup") as SubItemGroup?
                } else {
                    throw UnsupportedOperationException("${SubItemGroup::class.java} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subItemGroup\" is missing and does not have an android:defaultValue")
            }

            // A key that is present but mapped to null gets its own IllegalArgumentException,
            // separate from the missing-key one.
            if (__subItemGroup == null) {
                throw IllegalArgumentException("Argument \"subItemGroup\" is marked as non-null but was passed a null value.")
            }
            return SubItemMultipleChoiceFragmentArgs(__subItemGroup)
        }
    }
}
