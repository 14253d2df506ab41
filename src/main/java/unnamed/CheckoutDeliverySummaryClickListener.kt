/*
 * Routes clicks on the delivery checkout summary screen to navigation or order actions, choosing
 * the behavior by the integer branch id given at construction. The target is cast to
 * CheckoutDeliverySummaryFragment on each click, and every branch takes the fragment's view model
 * and navigator from it. Most branches navigate with data read from the view model's order info,
 * or hand the navigator an action object that wraps the view model. Branch 0 either asks to
 * confirm an order-type change or completes the order on the view model's scope, and an unknown id
 * throws NullPointerException.
 */
package unnamed

import android.view.View

import androidx.lifecycle.viewModelScope

import com.cylerix.android.olo.features.checkout.summary.delivery.CheckoutDeliverySummaryFragment
import com.cylerix.android.olo.features.checkout.summary.delivery.CheckoutDeliverySummaryViewModel
import com.cylerix.android.olo.features.checkout.summary.delivery.CompleteOrderAction
import com.cylerix.android.olo.features.checkout.summary.delivery.ContinueButtonClickAction
import com.cylerix.android.olo.features.checkout.summary.delivery.DeliveryMethodClickAction
import com.cylerix.android.olo.features.checkout.summary.delivery.DeliveryTimeClickAction
import com.cylerix.android.olo.features.checkout.summary.delivery.navigator.CheckoutDeliverySummaryNavigator
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.order.OrderType
import kotlinx.coroutines.launch

/**
 * branchId selects one of eight behaviors, 0 to 7, and target is only cast inside onClick, so a
 * wrong target type fails with ClassCastException when clicked, not when the listener is built.
 */
class CheckoutDeliverySummaryClickListener(
    val branchId: Int,
    val target: Any,
) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (branchId) {
            5 -> (target as CheckoutDeliverySummaryFragment).run { val viewModel = viewModel; navigator.goToContactDetails(viewModel.orderInfo.contactInfo); }
            // The selected tip amount travels as its toString() text, so the total summary screen
            // receives a string rather than a number.
            7 -> (target as CheckoutDeliverySummaryFragment).run { val viewModel = viewModel; navigator.goToTotalSummary(viewModel.selectedTipAmount.toString()); }
            1 -> (target as CheckoutDeliverySummaryFragment).run { viewModel; navigator.goToDeliveryAddressDetails(); }
            4 -> (target as CheckoutDeliverySummaryFragment).run { viewModel; navigator.goToDeliveryNotes(); }
            // When no payment method is set, the safe call passes null as the payment type instead
            // of failing.
            6 -> (target as CheckoutDeliverySummaryFragment).run { val viewModel = viewModel; navigator.goToPaymentDetails(viewModel.orderInfo.paymentMethod?.paymentType); }
            3 -> (target as CheckoutDeliverySummaryFragment).run { val viewModel = viewModel; navigator.goToDeliveryMethod(DeliveryMethodClickAction(viewModel)) }
            0 -> {
                val fragment: CheckoutDeliverySummaryFragment = target as CheckoutDeliverySummaryFragment
                // With no note view state yet this is null, and orEmpty later turns it into an
                // empty note for order completion.
                val note: String? = fragment.noteViewModel.viewState.value?.note
                val viewModel: CheckoutDeliverySummaryViewModel = fragment.viewModel
                val navigator: CheckoutDeliverySummaryNavigator = fragment.navigator
                val messagePresenter: MessagePresenter = fragment.messagePresenter
                // A missing order time throws IllegalArgumentException here, before either the
                // confirmation or the completion path runs.
                val selectedOrderTime = requireNotNull(viewModel.selectedOrderTime)
                if (viewModel.orderInfo.orderType != OrderType.DELIVERY) {
                    // Switching to delivery needs the user's confirmation first.
                    navigator.showOrderTypeChangeConfirmation(ContinueButtonClickAction(viewModel,
                        selectedOrderTime, messagePresenter))
                } else {
                    // The launch returns at once, so onClick ends before the order completes;
                    // running in viewModelScope ties the work to the view model's lifetime, on its
                    // main dispatcher.
                    viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                        CompleteOrderAction(viewModel, messagePresenter, navigator,
                            selectedOrderTime, note.orEmpty()).invoke()
                    }
                }
            }

            2 -> {
                val fragment: CheckoutDeliverySummaryFragment = target as CheckoutDeliverySummaryFragment
                val viewModel: CheckoutDeliverySummaryViewModel = fragment.viewModel
                val navigator: CheckoutDeliverySummaryNavigator = fragment.navigator
                // Both the order time and the merchant must be set; either null throws
                // IllegalArgumentException and no navigation happens.
                val selectedOrderTime = requireNotNull(viewModel.selectedOrderTime)
                val selectedMerchant = requireNotNull(viewModel.selectedMerchant)
                val address = viewModel.orderInfo.address
                // The schedule screen gets the merchant id and the current time's display text,
                // while DeliveryTimeClickAction holds the view model, merchant and address to act
                // on.
                navigator.goToDeliverySchedule(selectedMerchant.merchantId, selectedOrderTime.displayDateTime,
                    DeliveryTimeClickAction(viewModel, selectedMerchant, address))
            }

            else -> throw NullPointerException()
        }
    }
}
