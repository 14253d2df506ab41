/*
 * Turns bag-screen requests into NavController calls, each passing an action id with a Bundle of
 * named arguments or a generated direction. Pacing-error navigation is delegated to a
 * PacingErrorNavigatorImpl built on the same controller, so both act on one back stack, while the
 * removed-items dialog goes through DialogMessagePresenter.
 */
package com.cylerix.android.olo.features.order.bag.navigator

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigator
import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigatorImpl
import com.cylerix.android.olo.features.order.bag.BagFragmentDirections
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.payment.PaymentType

/**
 * The same navController instance backs both this class and the delegated pacing-error calls.
 */
internal class BagNavigatorImpl(
    val navController: NavController,
    private val dialogMessagePresenter: DialogMessagePresenter
) : BagNavigator, PacingErrorNavigator by PacingErrorNavigatorImpl(navController) {

    override fun navigateBack() {
        navController.popBackStack()
    }

    override fun navigateToCheckout(orderType: OrderType, deliveryAvailable: Boolean, pickupAvailable: Boolean) {
        // These key strings must match the argument names the checkout destination reads, since
        // Bundle lookups are by key.
        navController.navigate(
            R.id.goToCheckoutSummary,
            bundleOf(
                "orderType" to orderType,
                "deliveryAvailable" to deliveryAvailable,
                "pickupAvailable" to pickupAvailable
            )
        )
    }

    override fun navigateToCheckoutContactScreen() {
        val action = R.id.guestCheckoutNav
        navController.navigate(action)
    }

    override fun navigateToCheckoutPaymentInfo() {
        val action = R.id.goToPaymentDetails
        // Presets card as the initial payment type and passes the bag destination id under
        // parentDestinationId.
        val args = bundleOf("initialPaymentType" to PaymentType.CARD, "parentDestinationId" to R.id.bag)
        navController.navigate(action, args)
    }

    override fun navigateToMenuItemDetails(menuItem: MenuItem, orderItem: OrderMainItem) {
        navController.navigate(BagFragmentDirections.goToMenuItemDetails(menuItem, orderItem))
    }

    fun navigateToTotalSummary() {
        // Both arguments are sent as explicit nulls, so the summary opens with no historical order
        // id and no tip amount.
        navController.navigate(R.id.goToTotalSummary, bundleOf("historicalOrderId" to null, "tipAmount" to null))
    }

    override fun showRemovedItemsDialog(removedItems: String, onConfirmed: () -> Unit) {
        // removedItems fills the description's format placeholder through formatArgs, and
        // onConfirmed runs only from the positive button.
        dialogMessagePresenter.showMessage(R.string.bag_item_unavailable_title, R.string.bag_item_unavailable_description, R.string.ok, 0,
            onPositive = {
                onConfirmed()
            },
            formatArgs = *arrayOf(removedItems)
        )
    }
}
