/*
 * Models the payment on an order as one of three sealed kinds. Each kind passes its amounts up to
 * the base class, and gift and credit cards also carry a display name.
 */
package com.cylerix.mobile.domain.payment

import java.math.BigDecimal

sealed class OrderPayment(
    name: String,
    amount: BigDecimal,
    val tipAmount: BigDecimal,
    val totalAmount: BigDecimal,
) {
    class Cash(
        name: String,
        amount: BigDecimal,
        tipAmount: BigDecimal,
        totalAmount: BigDecimal,
    ) : OrderPayment(name, amount, tipAmount, totalAmount)

    class GiftCard(
        name: String,
        amount: BigDecimal,
        tipAmount: BigDecimal,
        totalAmount: BigDecimal,
        val displayName: String,
    ) : OrderPayment(name, amount, tipAmount, totalAmount)

    class CreditCard(
        name: String,
        amount: BigDecimal,
        tipAmount: BigDecimal,
        totalAmount: BigDecimal,
        val displayName: String,
        type: String,
    ) : OrderPayment(name, amount, tipAmount, totalAmount)
}
