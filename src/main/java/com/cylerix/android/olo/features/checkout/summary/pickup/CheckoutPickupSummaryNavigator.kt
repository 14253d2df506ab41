/*
 * Declares the navigation actions the pickup checkout summary can trigger, on top of the
 * pacing-error handling it inherits from PacingErrorNavigator. Several actions take callbacks, so
 * results such as a chosen time or a confirmation come back through lambdas rather than return
 * values.
 */
package com.cylerix.android.olo.features.checkout.summary.pickup

import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigator
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.payment.PaymentType
import java.time.ZonedDateTime

internal interface CheckoutPickupSummaryNavigator : PacingErrorNavigator {
    fun goToContactDetails(contactInfo: ContactInfo)

    fun goToPaymentDetails(type: PaymentType? = null)

    fun goToPickupAddressDetails()

    fun goToPickupNotes()

    fun goToPickupOrderStatus(orderId: String)

    fun goToPickupSchedule(
        merchantId: String,
        orderTime: ZonedDateTime,
        onTimeSelected: (ZonedDateTime?) -> Unit
    )

    fun goToTipDetails()

    fun goToTotalSummary(tipAmount: String?)

    fun showOrderTypeChangeConfirmation(onConfirmed: () -> Unit)

    fun showRemovedItemsDialog(removedItems: String)
}
