/*
 * Models how a customer pays. Each variant fixes its PaymentType and whether it can take a tip,
 * and Cash alone cannot. Credit cards are either saved, with an id and billing address, or new,
 * with no id, a token and a save flag. Mixed joins one credit card with one gift card.
 */
package com.cylerix.mobile.domain.payment

import java.math.BigDecimal

sealed class PaymentMethod(
    val paymentType: PaymentType,
    val tippable: Boolean
) {

    object Cash : PaymentMethod(PaymentType.CASH, false)

    data class GiftCard(
        val cardNumber: String,
        val balance: BigDecimal
    ) : PaymentMethod(PaymentType.GIFT_CARD, true) {

        /**
         * The card number needs at least 9 characters or substring throws; for a 16-character
         * number the result is three dots followed by its last 7 characters.
         */
        val displayCardNumber: String
            get() = "..." + cardNumber.substring(9)
    }

    sealed class CreditCard(
        val id: Int?,
        val type: String,
        val cardNumber: String,
        val exp: String,
        val zipCode: String?,
        val cardholderName: String
    ) : PaymentMethod(PaymentType.CARD, true) {

        /**
         * Joins type and number with three dots, for example type VISA and number 1111 give
         * VISA...1111.
         */
        val displayName: String
            get() = "$type...$cardNumber"

        class Saved(
            id: Int,
            type: String,
            cardNumber: String,
            exp: String,
            cardholderName: String,
            val billingAddress: BillingAddress,
            val isDefault: Boolean
        ) : CreditCard(id, type, cardNumber, exp, billingAddress.zipCode, cardholderName)

        class New(
            type: String,
            cardNumber: String,
            exp: String,
            zipCode: String,
            cardholderName: String,
            val token: String,
            val saveCard: Boolean
        ) : CreditCard(null, type, cardNumber, exp, zipCode, cardholderName)
    }

    class Mixed(
        val creditCard: CreditCard,
        val giftCard: GiftCard
    ) : PaymentMethod(PaymentType.MIXED, true)
}
