/*
 * Handles a delivery time choice. A null time means as soon as possible. The merchant's delivery
 * provider estimates a time for the chosen slot and address. The result is stored as the view
 * model's selectedOrderTime, and the shown estimate is refreshed. The screen is locked during the
 * estimate and unlocked on success, or by the error handler on failure.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery

import androidx.lifecycle.viewModelScope

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType

import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

class DeliveryTimeClickAction(
    private val viewModel: CheckoutDeliverySummaryViewModel,
    private val selectedMerchant: Merchant,
    private val address: Address
) : (ZonedDateTime?) -> Unit {
    override fun invoke(selectedTime: ZonedDateTime?) {
        // A failed estimate is logged and the screen becomes interactive again.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception, "Delivery time estimate failed")
            viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = true)
        }
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main + errorHandler) {
            viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = false)

            val provider =
                viewModel.deliveryServiceProviderFactory.create(selectedMerchant)
            val orderTime =
                provider.estimate(selectedMerchant, selectedTime, address)
            // ASAP comes from the user passing null, not from the provider's result. A null choice
            // gives OrderTime(true, estimated time, display time).
            val isAsap = selectedTime == null
            Timber.d("Time selected: $orderTime, isAsap=$isAsap")
            viewModel.selectedOrderTime = OrderTime(
                isAsap,
                orderTime.dateTime,
                orderTime.displayDateTime
            )
            // Throws if the view state is null. That exception reaches the error handler, which
            // unlocks the screen.
            viewModel._viewState.value = requireNotNull(viewModel._viewState.value).copy(
                orderTimeEstimation = viewModel.orderTimeFormatter.format(
                    isAsap,
                    orderTime.displayDateTime,
                    OrderType.DELIVERY,
                    selectedMerchant
                )
            )

            viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = true)
        }
    }
}
