/*
 * Closed set of order payment choices: NotSet means none is chosen yet, and Mixed pairs one card
 * with one gift card.
 */
package com.cylerix.mobile.domain.order

sealed class OrderPaymentMethod {
    object NotSet : OrderPaymentMethod()

    object Cash : OrderPaymentMethod()

    class Card(val paymentMethodId: Int?) : OrderPaymentMethod()

    class Giftcard(val number: String) : OrderPaymentMethod()

    class Mixed(val creditCard: Card, val giftCard: Giftcard) : OrderPaymentMethod()
}
