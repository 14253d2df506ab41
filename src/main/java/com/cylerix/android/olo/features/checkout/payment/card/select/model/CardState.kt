package com.cylerix.android.olo.features.checkout.payment.card.select.model

/**
 * [CardState] is a UI DTO to display in card list item
 *
 * @param name card name
 * @param paymentMethodId payment method id
 * @param isSelected indicates if this item is selected in list
 */
data class CardState(
    val cardType: CardType,
    val name: String,
    val paymentMethodId: Int?,
    val isSelected: Boolean,
)
