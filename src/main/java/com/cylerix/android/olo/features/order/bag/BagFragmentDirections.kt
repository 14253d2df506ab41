/*
 * Builds the navigation action that opens menu item details from the bag, carrying a MenuItem and
 * an OrderMainItem. Callers get a NavDirections from the companion factory. The navigation library
 * then reads the action id and calls getArguments. For each argument, getArguments chooses
 * Parcelable or Serializable storage by checking the declared class at runtime.
 */
package com.cylerix.android.olo.features.order.bag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.order.OrderMainItem
import java.io.Serializable

/**
 * The private constructor means only the nested action class and the companion factory are used.
 */
class BagFragmentDirections private constructor() {
  data class GoToMenuItemDetails(
    val menuItem: MenuItem,
    val orderItem: OrderMainItem,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.goToMenuItemDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // This checks the declared MenuItem class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java)) {
          result.putParcelable("menuItem", this.menuItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuItem::class.java)) {
          result.putSerializable("menuItem", this.menuItem as Serializable)
        } else {
          throw UnsupportedOperationException(MenuItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OrderMainItem::class.java)) {
          result.putParcelable("orderItem", this.orderItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderMainItem::class.java)) {
          result.putSerializable("orderItem", this.orderItem as Serializable)
        } else {
          throw UnsupportedOperationException(OrderMainItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The factory returns the action typed as NavDirections.
     */
    fun goToMenuItemDetails(menuItem: MenuItem, orderItem: OrderMainItem): NavDirections =
      GoToMenuItemDetails(menuItem, orderItem)
  }
}
