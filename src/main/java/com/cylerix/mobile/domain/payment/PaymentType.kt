/*
 * Lists the payment kinds that PaymentMethod variants report as paymentType.
 */
package com.cylerix.mobile.domain.payment

enum class PaymentType {
    CARD,
    CASH,
    GIFT_CARD,
    MIXED,
}
