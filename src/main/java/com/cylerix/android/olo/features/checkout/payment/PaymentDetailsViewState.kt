/*
 * Immutable screen state, where equality lets observers skip unchanged values.
 */
package com.cylerix.android.olo.features.checkout.payment

import com.cylerix.mobile.domain.payment.PaymentType

internal data class PaymentDetailsViewState(
    val tabsVisible: Boolean,
    val selectedPaymentType: PaymentType
)
