/*
 * Navigation arguments for the menu item details screen, rebuilt from a Bundle. menuItem is
 * required and must be non-null. orderItem is optional and becomes null when the key is absent.
 */
package com.cylerix.android.olo.features.order.item.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.order.OrderMainItem
import java.io.Serializable

data class MenuItemDetailsFragmentArgs(
    val menuItem: MenuItem,
    val orderItem: OrderMainItem? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuItemDetailsFragmentArgs {
            val __menuItem: MenuItem?
            if (bundle.containsKey("menuItem")) {
                // The check runs on the declared class, not the stored value. If MenuItem is
                // neither Parcelable nor Serializable, every read fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java) || Serializable::class.java.isAssignableFrom(MenuItem::class.java)) {
                    // bundle.get returns Any?, so the cast throws ClassCastException if the key
                    // holds some other type.
                    __menuItem = bundle.get("menuItem") as MenuItem?
                } else {
                    throw UnsupportedOperationException(MenuItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just as a missing key is.
                if (__menuItem == null) {
                    throw IllegalArgumentException("Argument \"menuItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menuItem\" is missing and does not have an android:defaultValue")
            }
            val __orderItem: OrderMainItem?
            if (bundle.containsKey("orderItem")) {
                if (Parcelable::class.java.isAssignableFrom(OrderMainItem::class.java) || Serializable::class.java.isAssignableFrom(OrderMainItem::class.java)) {
                    // Unlike menuItem, a null stored under orderItem is accepted and passed
                    // through unchanged.
                    __orderItem = bundle.get("orderItem") as OrderMainItem?
                } else {
                    throw UnsupportedOperationException(OrderMainItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __orderItem = null
            }
            return MenuItemDetailsFragmentArgs(__menuItem, orderItem = __orderItem)
        }
    }
}
