/*
 * Handles taps on the pickup checkout summary screen, and the constructor id picks one of seven
 * actions. Ids 0 to 5 only navigate, reading from the fragment's view model whatever the
 * destination needs. Id 6 places the order, or first asks to change the order type. Everything is
 * read from the fragment when the tap happens, so the listener shows the view model's current
 * state, not the state when it was built. Any other id throws.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.checkout.summary.pickup.CheckoutPickupSummaryFragment
import com.cylerix.android.olo.features.checkout.summary.pickup.CompleteOrderAction
import com.cylerix.android.olo.features.checkout.summary.pickup.OnContinueButtonClicked
import com.cylerix.android.olo.features.checkout.summary.pickup.OnPickupTimeClicked
import com.cylerix.mobile.domain.order.OrderType
import kotlinx.coroutines.launch

class CheckoutPickupSummaryClickListener(
    private val id: Int,
    private val fragment: CheckoutPickupSummaryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val viewModel = fragment.viewModel
                fragment.navigator.goToPickupAddressDetails()
            }
            1 -> {
                val viewModel = fragment.viewModel
                val navigator = fragment.navigator
                // Both must already be chosen. requireNotNull throws IllegalArgumentException if
                // either is still null.
                val selectedOrderTime = requireNotNull(viewModel.selectedOrderTime)
                val selectedMerchant = requireNotNull(viewModel.selectedMerchant)
                navigator.goToPickupSchedule(
                    selectedMerchant.merchantId,
                    selectedOrderTime.dateTime,
                    OnPickupTimeClicked(viewModel, selectedMerchant)
                )
            }
            2 -> {
                val viewModel = fragment.viewModel
                fragment.navigator.goToPickupNotes()
            }
            3 -> {
                val viewModel = fragment.viewModel
                fragment.navigator.goToContactDetails(viewModel.orderInfo.contactInfo)
            }
            4 -> {
                val viewModel = fragment.viewModel
                // Without a payment method the safe call gives null, and the payment screen opens
                // with no type preselected.
                fragment.navigator.goToPaymentDetails(viewModel.orderInfo.paymentMethod?.paymentType)
            }
            5 -> {
                val viewModel = fragment.viewModel
                // The tip is passed as text, taken from the amount's own toString.
                fragment.navigator.goToTotalSummary(viewModel.selectedTipAmount.toString())
            }
            6 -> {
                val note = fragment.noteViewModel.viewState.value?.note
                val viewModel = fragment.viewModel
                val navigator = fragment.navigator
                val messagePresenter = fragment.messagePresenter
                // The order time is required whichever branch runs below, so a missing time throws
                // before anything is shown or placed.
                val localTime = requireNotNull(viewModel.selectedOrderTime)
                // An order that is not yet a pickup order needs the user to confirm the type
                // change, and the confirmation callback continues with this time.
                if (viewModel.orderInfo.orderType != OrderType.PICKUP) {
                    navigator.showOrderTypeChangeConfirmation(
                        OnContinueButtonClicked(viewModel, localTime, messagePresenter)
                    )
                } else {
                    // The order is completed in a coroutine on the main dispatcher inside the view
                    // model's scope, so it is cancelled when that scope ends. A missing note is
                    // sent as an empty string.
                    viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                        CompleteOrderAction(viewModel, note.orEmpty(), navigator, localTime, messagePresenter)()
                    }
                }
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
