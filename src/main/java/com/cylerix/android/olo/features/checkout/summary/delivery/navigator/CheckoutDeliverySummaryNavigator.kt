/*
 * Declares the navigation and dialog actions that a delivery checkout summary can request, and
 * inherits pacing-error navigation as well. The delivery method and schedule screens return their
 * results through callbacks instead of return values, so callers receive the outcome later.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.navigator

import com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator.ChangeDeliveryMethodResult
import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigator
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.payment.PaymentType
import java.time.ZonedDateTime

internal interface CheckoutDeliverySummaryNavigator : PacingErrorNavigator {
    fun goToDeliveryAddressDetails()
    fun goToDeliveryMethod(onResult: (ChangeDeliveryMethodResult) -> Unit)
    fun goToDeliveryNotes()
    fun goToDeliveryOrderStatus(orderId: String)
    fun goToDeliverySchedule(
        merchantId: String,
        orderTime: ZonedDateTime,
        onTimeSelected: (ZonedDateTime?) -> Unit
    )

    fun goToPaymentDetails(selectedPaymentType: PaymentType?)

    fun goToTipDetails()

    fun goToContactDetails(contactInfo: ContactInfo)

    /**
     * tipAmount defaults to null, so callers that have no tip to pass can leave it out.
     */
    fun goToTotalSummary(tipAmount: String? = null)

    fun showOrderTypeChangeConfirmation(onConfirmed: () -> Unit)
    fun showRemovedItemsDialog(removedItems: String)
}
