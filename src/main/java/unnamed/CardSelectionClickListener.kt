/*
 * Dispatches clicks on the card selection screen by the id given at construction: 0 opens card
 * input, 1 removes the chosen gift card, 2 continues through the view model. capture0 must be the
 * CardSelectionFragment, and other ids throw.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.checkout.payment.card.select.CardSelectionFragment
import com.cylerix.android.olo.features.checkout.payment.card.select.model.GiftCardViewState

class CardSelectionClickListener(
    val id: Int,
    val capture0: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val fragment = capture0 as CardSelectionFragment
                fragment.navigator.goToCardInput()
            }
            1 -> {
                val fragment = capture0 as CardSelectionFragment
                val viewModel = fragment.viewModel
                // Drop the selected gift card and return to card input
                viewModel.selectedGiftCard = null
                // Runs after the gift card is cleared so the selected payment is recomputed
                // without it, before the view state and merchant state are reset.
                viewModel.setSelectedPayment()
                viewModel._giftCardViewState.value = GiftCardViewState.Input(false, false)
                viewModel.refreshState(viewModel.orderInfo.order.merchantId)
            }
            2 -> {
                val fragment = capture0 as CardSelectionFragment
                fragment.viewModel.onContinueButtonClicked(fragment.navigator, fragment.messagePresenter)
            }
            else -> throw NullPointerException()
        }
    }
}
