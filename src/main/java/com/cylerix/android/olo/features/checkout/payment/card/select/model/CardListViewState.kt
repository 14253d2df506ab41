package com.cylerix.android.olo.features.checkout.payment.card.select.model

import com.cylerix.android.util.text.TextContainer

/**
 * [CardListViewState] is a UI state for selectable card list
 *
 * @param cards collection of cards to display
 * @param messageText content of message shown with the list
 * @param giftCardAppliedAndSufficient whether currently selected gift card has enough balance to
 *   cover order total
 */
data class CardListViewState(
    val cards: List<CardState> = emptyList(),
    val messageText: TextContainer = TextContainer.Empty,
    val enabled: Boolean = true,
    val giftCardAppliedAndSufficient: Boolean = false,
)
