/*
 * Carries out the pickup checkout summary's navigation through two NavControllers, a
 * FragmentManager and a dialog presenter. Screens within the flow go through navController, while
 * leaving checkout, for order status or back to the bag, goes through rootNavController.
 * Pacing-error navigation is delegated to a PacingErrorNavigatorImpl built on navController.
 */
package com.cylerix.android.olo.features.checkout.summary.pickup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.cylerix.android.olo.OrderNavDirections
import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigator
import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigatorImpl
import com.cylerix.android.olo.features.time.OrderTimeFragmentDialog
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.payment.PaymentType
import java.time.ZonedDateTime

internal class CheckoutPickupSummaryNavigatorImpl(
    private val navController: NavController,
    private val rootNavController: NavController,
    private val fragmentManager: FragmentManager,
    private val dialogMessagePresenter: DialogMessagePresenter
) : CheckoutPickupSummaryNavigator,
    PacingErrorNavigator by PacingErrorNavigatorImpl(navController) {

    override fun goToContactDetails(contactInfo: ContactInfo) {
        navController.navigate(
            R.id.goToContactDetails,
            bundleOf("contactInfo" to contactInfo)
        )
    }

    /**
     * A null type opens the payment screen on the card option, and parentDestinationId is always
     * sent as 0.
     */
    override fun goToPaymentDetails(type: PaymentType?) {
        navController.navigate(
            R.id.goToPaymentDetails,
            bundleOf(
                "initialPaymentType" to (type ?: PaymentType.CARD),
                "parentDestinationId" to 0
            )
        )
    }

    override fun goToPickupAddressDetails() {
        navController.navigate(R.id.goToPickupAddressDetails, bundleOf("showSummary" to false))
    }

    override fun goToPickupNotes() {
        navController.navigate(R.id.goToPickupNotes, bundleOf())
    }

    override fun goToPickupOrderStatus(orderId: String) {
        // Popping up to and including the splash destination removes it and everything above it,
        // so going back from order status cannot return to checkout.
        val options = navOptions {
            val main = R.id.splash
            popUpTo(main) {
                inclusive = true
            }
        }
        rootNavController.navigate(
            R.id.goToOrderStatus,
            bundleOf("orderId" to orderId, "orderType" to OrderType.PICKUP),
            options
        )
    }

    override fun goToPickupSchedule(
        merchantId: String,
        orderTime: ZonedDateTime,
        onTimeSelected: (ZonedDateTime?) -> Unit
    ) {
        // The listener is set before show so that a time picked in the dialog reaches the caller.
        // Inside apply, the qualified this@ selects the navigator's fragmentManager rather than
        // the dialog's own property of the same name.
        OrderTimeFragmentDialog.newInstance(merchantId, orderTime, OrderType.PICKUP).apply {
            this.onTimeSelectedListener = onTimeSelected
            show(this@CheckoutPickupSummaryNavigatorImpl.fragmentManager, "time")
        }
    }

    override fun goToTipDetails() {
        navController.navigate(R.id.goToTipDetails, bundleOf())
    }

    override fun goToTotalSummary(tipAmount: String?) {
        // Uses generated directions instead of an action id and bundle, and passes the tip amount
        // through as given, null included.
        navController.navigate(OrderNavDirections.GoToTotalSummary(tipAmount = tipAmount))
    }

    override fun showOrderTypeChangeConfirmation(onConfirmed: () -> Unit) {
        // The confirmation callback runs only from the positive action, and no handler is passed
        // for the secondary action.
        dialogMessagePresenter.showMessage(
            title = R.string.dialog_change_to_pickup_title,
            message = R.string.dialog_change_order_type_description,
            primaryAction = R.string.dialog_change_order_type_submit,
            secondaryAction = R.string.dialog_change_order_type_cancel,
            onPositive = { onConfirmed() }
        )
    }

    override fun showRemovedItemsDialog(removedItems: String) {
        // The removed item names fill the message through formatArgs. Confirming pops the root
        // back stack to the bag, and the bag itself stays because inclusive is false.
        dialogMessagePresenter.showMessage(
            title = R.string.bag_item_unavailable_title,
            message = R.string.bag_item_unavailable_description,
            primaryAction = R.string.ok,
            secondaryAction = 0,
            onPositive = {
                rootNavController.popBackStack(R.id.bag, false)
            },
            formatArgs = *arrayOf(removedItems)
        )
    }
}
