/*
 * Describes what the delivery checkout summary screen shows. Its defaults give an interactive
 * screen with empty texts, a default payment state, ASAP-only off and a zero subtotal.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.model

import com.cylerix.android.olo.features.checkout.summary.model.PaymentViewState
import com.cylerix.android.util.text.TextContainer

import java.math.BigDecimal

/**
 * The total is held as ready-made display text. The post-discount subtotal is held as a
 * BigDecimal, so it keeps an exact decimal value.
 */
data class CheckoutDeliverySummaryViewState(
    val viewInteractive: Boolean = true,
    val merchantMessage: String = "",
    val addressTagText: TextContainer = TextContainer.Empty,
    val deliveryAddress: TextContainer = TextContainer.Empty,
    val asapOnly: Boolean = false,
    val deliveryMethodText: TextContainer = TextContainer.Empty,
    val paymentState: PaymentViewState = PaymentViewState(),
    val contactInfo: TextContainer = TextContainer.Empty,
    val continueButtonText: TextContainer = TextContainer.Empty,
    val displayTotalAmount: String = "",
    val postDiscountSubtotal: BigDecimal = BigDecimal.ZERO,
    val orderTimeEstimation: String = ""
)
