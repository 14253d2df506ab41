/*
 * Implements those exits with the root NavController for navigation and a DialogMessagePresenter
 * for dialogs. It holds no other state.
 */
package com.cylerix.android.olo.features.ordertype.pickup.location.navigator

import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter

class UseThisPickupLocationNavigatorImpl(
  private val rootNavController: NavController,
  private val dialogMessagePresenter: DialogMessagePresenter
) : UseThisPickupLocationNavigator {

  override fun goToMenu() {
    // Returns to an existing menu entry and keeps it. If no menu entry is on the back stack,
    // popBackStack returns false and nothing changes.
    rootNavController.popBackStack(R.id.menu, false)
  }

  override fun showNewOrderWarning(onConfirmed: () -> Unit) {
    dialogMessagePresenter.showMessage(R.string.are_you_sure, R.string.order_will_be_lost, R.string.start_new_order, R.string.go_back, {
      onConfirmed.invoke()
    })
  }

  override fun showUpdateOrderError() {
    // Passes 0 where showNewOrderWarning passes a second button label, and supplies no callback.
    dialogMessagePresenter.showMessage(R.string.error, R.string.error_cant_update_order, R.string.ok, 0)
  }
}
