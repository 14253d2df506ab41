/*
 * Declares the exits from the pickup-location screen: the menu, a new-order warning and an
 * update-error dialog.
 */
package com.cylerix.android.olo.features.ordertype.pickup.location.navigator

interface UseThisPickupLocationNavigator {
  fun goToMenu()

  fun showNewOrderWarning(onConfirmed: () -> Unit)

  fun showUpdateOrderError()
}
