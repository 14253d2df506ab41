/*
 * Holds immutable display state for the pickup checkout summary, combining preformatted text,
 * payment state and one numeric subtotal.
 */
package com.cylerix.android.olo.features.checkout.summary.pickup.model

import com.cylerix.android.olo.features.checkout.summary.model.PaymentViewState
import com.cylerix.android.util.text.TextContainer
import java.math.BigDecimal

/**
 * Every property has a default, so the no-argument instance is an interactive, blank screen; as a
 * data class it gets generated copy and equality, and only postDiscountSubtotal stays numeric.
 */
data class CheckoutPickupSummaryViewState(
    val viewInteractive: Boolean = true,
    val merchantMessage: String = "",
    val locationName: String = "",
    val pickupAddress: String = "",
    val contactInfo: String = "",
    val asapOnly: Boolean = false,
    val paymentState: PaymentViewState = PaymentViewState(),
    val continueButtonText: TextContainer = TextContainer.Empty,
    val displayTotalAmount: String = "",
    val postDiscountSubtotal: BigDecimal = BigDecimal.ZERO,
    val orderTimeEstimation: String = ""
)
