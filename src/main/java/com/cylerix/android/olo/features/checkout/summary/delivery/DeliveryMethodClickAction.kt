/*
 * Applies a delivery-method dialog result to the order by passing its method and drop-off
 * instructions to the update use case, after logging the result.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery

import androidx.lifecycle.viewModelScope

import com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator.ChangeDeliveryMethodResult

import kotlinx.coroutines.launch

import timber.log.Timber

class DeliveryMethodClickAction(
    private val viewModel: CheckoutDeliverySummaryViewModel,
) : (ChangeDeliveryMethodResult) -> Unit {
    override fun invoke(result: ChangeDeliveryMethodResult) {
        Timber.d("Changed delivery method: $result")
        // Launched in viewModelScope on the main dispatcher without locking the screen, and
        // without a handler of its own here.
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
            viewModel.updateOrderDeliveryMethodUseCase.run(
                result.deliveryMethod,
                result.dropOffInstructions,
            )
        }
    }
}
