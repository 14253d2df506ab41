/*
 * Carries out delivery checkout navigation across two NavControllers. Most screens open on
 * navController, while order status and the dismissal of the removed-items dialog act on
 * rootNavController. Pacing-error navigation is delegated to a PacingErrorNavigatorImpl built on
 * navController. Results come back through callbacks: the delivery method result through a result
 * listener given viewLifecycleOwner, the chosen time through the time dialog's listener, and
 * dialog confirmations through the onPositive action of DialogMessagePresenter.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.navigator

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.cylerix.android.olo.OrderNavDirections
import com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator.ChangeDeliveryMethodResult
import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigator
import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigatorImpl
import com.cylerix.android.olo.features.time.OrderTimeFragmentDialog
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.payment.PaymentType
import java.time.ZonedDateTime
import com.cylerix.android.extensions.addOnResultListener

@Suppress("TooManyFunctions")
internal class CheckoutDeliverySummaryNavigatorImpl(
    private val navController: NavController,
    private val rootNavController: NavController,
    private val fragmentManager: FragmentManager,
    private val dialogMessagePresenter: DialogMessagePresenter,
    private val viewLifecycleOwner: LifecycleOwner
) : CheckoutDeliverySummaryNavigator, PacingErrorNavigator by PacingErrorNavigatorImpl(navController) {

    override fun goToDeliveryAddressDetails() {
        navController.navigate(
            R.id.goToDeliveryAddressDetails,
            bundleOf(
                "isUserAtCheckout" to true,
                "showSummary" to false
            )
        )
    }

    override fun goToDeliveryMethod(onResult: (ChangeDeliveryMethodResult) -> Unit) {
        navController.navigate(R.id.goToDeliveryMethod, Bundle())
        // The listener is registered right after navigating, under the key
        // KEY_CHANGE_DELIVERY_METHOD_RESULT and with viewLifecycleOwner. onResult receives any
        // ChangeDeliveryMethodResult that arrives under that key.
        navController.addOnResultListener(
            "KEY_CHANGE_DELIVERY_METHOD_RESULT",
            viewLifecycleOwner,
            onResult
        )
    }

    override fun goToDeliveryNotes() {
        navController.navigate(R.id.goToDeliveryNotes, Bundle())
    }

    override fun goToDeliveryOrderStatus(orderId: String) {
        // Clear the back stack up to and including the splash screen
        val options = navOptions {
            popUpTo(R.id.splash) {
                inclusive = true
            }
        }
        // This goes through rootNavController, not navController, so the order status screen opens
        // in the root graph, whose back stack the options above clear.
        rootNavController.navigate(
            R.id.goToOrderStatus,
            bundleOf(
                "orderId" to orderId,
                "orderType" to OrderType.DELIVERY
            ),
            options
        )
    }

    override fun goToDeliverySchedule(
        merchantId: String,
        orderTime: ZonedDateTime,
        onTimeSelected: (ZonedDateTime?) -> Unit
    ) {
        val dialog = OrderTimeFragmentDialog.newInstance(
            merchantId = merchantId,
            orderTime = orderTime,
            orderType = OrderType.DELIVERY
        )
        // The callback is attached straight to the dialog instance before it is shown. It receives
        // a nullable ZonedDateTime.
        dialog.onTimeSelectedListener = onTimeSelected
        // The dialog is shown through fragmentManager under the tag "time".
        dialog.show(fragmentManager, "time")
    }

    override fun goToPaymentDetails(selectedPaymentType: PaymentType?) {
        navController.navigate(
            R.id.goToPaymentDetails,
            bundleOf(
                "initialPaymentType" to (selectedPaymentType ?: PaymentType.CARD),
                "parentDestinationId" to 0
            )
        )
    }

    override fun goToTipDetails() {
        navController.navigate(R.id.goToTipDetails, Bundle())
    }

    override fun goToContactDetails(contactInfo: ContactInfo) {
        navController.navigate(
            R.id.goToContactDetails,
            bundleOf("contactInfo" to contactInfo)
        )
    }

    override fun goToTotalSummary(tipAmount: String?) {
        // tipAmount stays null unless the caller supplies one, and is forwarded unchanged.
        val navDirections = OrderNavDirections.GoToTotalSummary(
            tipAmount = tipAmount
        )
        // This navigates with generated NavDirections instead of an id and Bundle. A null
        // tipAmount is passed as null.
        navController.navigate(navDirections)
    }

    override fun showOrderTypeChangeConfirmation(onConfirmed: () -> Unit) {
        with(dialogMessagePresenter) {
            // onConfirmed runs only from the positive action. No callback is supplied for the
            // secondary action.
            showMessage(
                title = R.string.dialog_change_to_delivery_title,
                message = R.string.dialog_change_order_type_description,
                primaryAction = R.string.dialog_change_order_type_submit,
                secondaryAction = R.string.dialog_change_order_type_cancel,
                onPositive = { onConfirmed() }
            )
        }
    }

    override fun showRemovedItemsDialog(removedItems: String) {
        with(dialogMessagePresenter) {
            // secondaryAction is 0 rather than a string resource. removedItems is passed as the
            // only format argument for the message.
            showMessage(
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
}
