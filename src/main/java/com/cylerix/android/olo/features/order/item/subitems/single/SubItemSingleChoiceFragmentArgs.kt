/*
 * Rebuilds the fragment's required subItemGroup argument from a Bundle. The key must be present,
 * the SubItemGroup type must be Parcelable or Serializable, and the stored value must not be null.
 * Each of these failures throws instead of returning.
 */
package com.cylerix.android.olo.features.order.item.subitems.single

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.menu.SubItemGroup
import java.io.Serializable

data class SubItemSingleChoiceFragmentArgs(val subItemGroup: SubItemGroup) : NavArgs {
    companion object {
        @Suppress("unused", "RedundantSuppression")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubItemSingleChoiceFragmentArgs {
            // Sets the bundle's class loader to this class's loader, so the stored SubItemGroup
            // can be unmarshalled.
            bundle.classLoader = SubItemSingleChoiceFragmentArgs::class.java.classLoader
            val __subItemGroup: SubItemGroup?
            if (bundle.containsKey("subItemGroup")) {
                // A reflection check on the declared type; it runs before the value is read.
                if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java) ||
                    Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)
                ) {
                    __subItemGroup = bundle.get("subItemGroup") as SubItemGroup?
                } else {
                    throw UnsupportedOperationException(SubItemGroup::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected too.
                if (__subItemGroup == null) {
                    throw IllegalArgumentException("Argument \"subItemGroup\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subItemGroup\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return SubItemSingleChoiceFragmentArgs(__subItemGroup)
        }
    }
}
