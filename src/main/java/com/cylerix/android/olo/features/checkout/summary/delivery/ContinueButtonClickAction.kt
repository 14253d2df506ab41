/*
 * On continue, switches the order to delivery with the given time if the use case finds it
 * necessary, with the screen locked while it runs. If no merchant has loaded yet, it only shows a
 * message.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery

import androidx.lifecycle.viewModelScope

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType

import kotlinx.coroutines.launch

class ContinueButtonClickAction(
    private val viewModel: CheckoutDeliverySummaryViewModel,
    private val newDeliveryTime: OrderTime,
    private val messagePresenter: MessagePresenter,
) : () -> Unit {
    override fun invoke() {
        val merchant = viewModel.selectedMerchant
        if (merchant != null) {
            // Runs in viewModelScope on the main dispatcher, so the view state updates happen on
            // the main thread and the work is cancelled if the view model is cleared.
            viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
                viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = false)
                viewModel.changeOrderTypeIfNeededUseCase.run(merchant, OrderType.DELIVERY, newDeliveryTime)
                viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = true)
            }
        } else {
            messagePresenter.showMessage(R.string.cant_change_order_type)
        }
    }
}
