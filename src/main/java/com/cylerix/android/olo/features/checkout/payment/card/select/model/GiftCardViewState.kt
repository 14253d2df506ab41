package com.cylerix.android.olo.features.checkout.payment.card.select.model

import com.cylerix.android.util.text.TextContainer

/** [GiftCardViewState] is a UI state for gift card */
sealed class GiftCardViewState {

  /** [Hidden] when the gift card block is not shown */
  object Hidden : GiftCardViewState()

  /**
   * [Input] is the state for entering a gift card
   *
   * @param applyVisible whether apply button should be visible
   * @param progressVisible whether progress bar should be visible
   */
  data class Input(
      val applyVisible: Boolean = true,
      val progressVisible: Boolean = false,
  ) : GiftCardViewState()

  /** [Applied] when a gift card has been applied */
  class Applied(
      val cardName: String,
      val balanceText: TextContainer,
  ) : GiftCardViewState()

  /** [Error] with the gift card */
  class Error(val errorText: TextContainer) : GiftCardViewState()
}
