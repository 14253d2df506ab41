/*
 * Builds the display model for the checkout summary's payment row from the chosen payment method
 * and the order total. The static from factory picks an icon and a title from the method's type.
 * It then splits the total into labeled entries with currency-formatted amounts. A null method, or
 * one that no branch matches, gets the constructor defaults: the cash icon, the select-payment
 * prompt and no entries.
 */
package com.cylerix.android.olo.features.checkout.summary.model

import androidx.annotation.DrawableRes
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.payment.PaymentMethod
import java.math.BigDecimal

/**
 * Each entry pairs a label with an amount that is already formatted as a currency string, and
 * entries are kept in list order.
 */
class PaymentViewState(
    @DrawableRes
    val icon: Int = R.drawable.ic_cash,
    val titleText: TextContainer = TextContainer.Res(R.string.checkout_select_payment_method),
    val entries: List<Pair<TextContainer, String>> = emptyList()
) {
    companion object {
        @JvmStatic
        fun from(
            method: PaymentMethod?,
            totalAmount: BigDecimal,
            currencyFormatter: CurrencyFormatter
        ): PaymentViewState {
            // Mixed shares the credit card icon, so only a pure gift card gets its own icon, and
            // null falls through to cash.
            val icon: Int = when {
                method is PaymentMethod.CreditCard ||
                    method is PaymentMethod.Mixed -> R.drawable.ic_card
                method is PaymentMethod.GiftCard -> R.drawable.ic_gift_card
                else -> R.drawable.ic_cash
            }
            // Every known method gets its own title, while null keeps the select-payment prompt
            // that the constructor also defaults to.
            val title: TextContainer = when {
                method is PaymentMethod.CreditCard -> TextContainer.Res(R.string.checkout_pay_with_credit_card)
                method is PaymentMethod.GiftCard -> TextContainer.Res(R.string.checkout_pay_with_gift_card)
                method == PaymentMethod.Cash -> TextContainer.Res(R.string.checkout_pay_with_cash)
                method is PaymentMethod.Mixed -> TextContainer.Res(R.string.checkout_pay_mixed)
                else -> TextContainer.Res(R.string.checkout_select_payment_method)
            }
            // A single-method payment shows one entry that carries the whole total.
            val items: List<Pair<TextContainer, String>> = when (method) {
                is PaymentMethod.Mixed -> {
                    // The gift card covers what its balance allows; the credit card pays the rest.
                    val giftCardPayment = method.giftCard.balance.min(totalAmount)
                    // Example: a total of 30.00 with a 12.00 balance gives 12.00 on the gift card
                    // and 18.00 on the credit card, while a 50.00 balance gives 30.00 on the gift
                    // card and max(0, 0) = 0 on the credit card. The max with zero keeps the
                    // credit share from dropping below zero.
                    val creditCardPayment = BigDecimal.ZERO
                        .max(totalAmount.subtract(giftCardPayment))
                    // The credit card line comes first and is labeled with the card's display
                    // name, and the gift card line uses a string resource formatted with the card
                    // number.
                    listOf(
                        TextContainer.Value(
                            method.creditCard.displayName
                        ) to currencyFormatter.format(creditCardPayment),
                        TextContainer.Res(
                            R.string.credit_card_have_gift_card,
                            method.giftCard.displayCardNumber
                        ) to currencyFormatter.format(giftCardPayment)
                    )
                }
                is PaymentMethod.CreditCard -> listOf(
                    TextContainer.Value(
                        method.displayName
                    ) to currencyFormatter.format(totalAmount)
                )
                is PaymentMethod.GiftCard -> listOf(
                    TextContainer.Res(
                        R.string.payment_gift_card,
                        method.displayCardNumber
                    ) to
                        currencyFormatter.format(totalAmount)
                )
                is PaymentMethod.Cash -> listOf(
                    TextContainer.Res(
                        R.string.payment_cash
                    ) to
                        currencyFormatter.format(totalAmount)
                )
                else -> emptyList()
            }
            return PaymentViewState(
                icon, title, items
            )
        }
    }
}
