/*
 * Rebuilds the two arguments of the sub item group screen, a menu item and one of its sub item
 * groups, from a Bundle. Both are required and non-null. fromBundle reads menuItem first, then
 * subItemGroup, and throws at the first key that is missing, holds null or has a type that is
 * neither Parcelable nor Serializable.
 */
package com.cylerix.android.olo.features.order.item.subitems.group

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.SubItemGroup

import java.io.Serializable

data class SubItemGroupFragmentArgs(
    val menuItem: MenuItem,
    val subItemGroup: SubItemGroup
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubItemGroupFragmentArgs {
            // The class loader must be set before any get, or the Bundle cannot unmarshal the
            // app's own Parcelable classes.
            bundle.setClassLoader(SubItemGroupFragmentArgs::class.java.classLoader)
            val __menuItem : MenuItem?
            if (bundle.containsKey("menuItem")) {
                // This tests the declared class, not the stored value, so if MenuItem implements
                // neither interface every call fails here.
                if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java) || Serializable::class.java.isAssignableFrom(MenuItem::class.java)) {
                    __menuItem = bundle.get("menuItem") as MenuItem?
                } else {
                    throw UnsupportedOperationException(MenuItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__menuItem == null) {
                    throw IllegalArgumentException("Argument \"menuItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menuItem\" is missing and does not have an android:defaultValue")
            }
            val __subItemGroup : SubItemGroup?
            if (bundle.containsKey("subItemGroup")) {
                // Same checks as for menuItem; this point is reached only after menuItem has
                // passed them.
                if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java) || Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    __subItemGroup = bundle.get("subItemGroup") as SubItemGroup?
                } else {
                    throw UnsupportedOperationException(SubItemGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__subItemGroup == null) {
                    throw IllegalArgumentException("Argument \"subItemGroup\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subItemGroup\" is missing and does not have an android:defaultValue")
            }
            return SubItemGroupFragmentArgs(__menuItem, __subItemGroup)
        }
    }
}
