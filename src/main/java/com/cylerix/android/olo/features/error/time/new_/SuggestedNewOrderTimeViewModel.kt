/*
 * Drives a dialog that offers a new order time suggested by the merchant. On creation it reads the
 * current order and merchant once, builds title, description and time-range texts for the order
 * type, and publishes them as view state. Confirming writes the suggested time to the order,
 * showing progress around the call, then closes the dialog. Cancelling cancels the order and
 * returns to the splash screen. Each action runs on the main dispatcher with its own exception
 * handler, which logs the failure and, for confirm, also resets progress.
 */
package com.cylerix.android.olo.features.error.time.new_

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.common.OrderEstimationUtil
import com.cylerix.android.olo.features.error.time.new_.navigator.SuggestedNewOrderTimeNavigator
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.CancelOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SuggestedNewOrderTimeViewModel(
    private val suggestedTime: ZonedDateTime,
    private val observeOrderUseCase: ObserveOrderUseCase,
    private val merchantRepository: MerchantRepository,
    private val updateOrderTimeUseCase: UpdateOrderTimeUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {
    /**
     * Internal rather than private so ConfirmOrderTimeExceptionHandler can hide progress on
     * failure. It stays null until the init coroutine publishes, so any withProgress call made
     * before then has no effect.
     */
    internal val _viewState: MutableLiveData<SuggestedNewOrderTimeViewState> = MutableLiveData()
    val viewState: LiveData<SuggestedNewOrderTimeViewState> = _viewState

    init {
        // Runs on the main dispatcher because LiveData.value may only be set on the main thread.
        viewModelScope.launch(dispatcherProvider.main) {
            // first() takes a single snapshot of the order, and likewise of the merchant below, so
            // later changes do not update the texts.
            val orderInfo = observeOrderUseCase.flow.first()
            val orderType = orderInfo.orderType
            val merchantDetails = merchantRepository.getMerchantDetails(orderInfo.order.merchantId).first()

            val (titleText, descriptionText) = when (orderType) {
                OrderType.DELIVERY -> TextContainer.Res(
                    R.string.dialog_error_delivery_order_time_changed_title
                ) to TextContainer.Res(R.string.dialog_error_delivery_order_time_changed_description)
                OrderType.PICKUP -> TextContainer.Res(
                    R.string.dialog_error_pickup_order_time_changed_title
                ) to TextContainer.Res(R.string.dialog_error_pickup_order_time_changed_description)
            }
            val currentTime = merchantDetails.currentTime
            // Whole minutes from the merchant's current time to the suggested time, truncated:
            // 12:00 to 12:45:30 gives 45, and a suggested time in the past gives a negative value.
            val minutesUntil = Duration.between(currentTime, suggestedTime).toMinutes()
            val estimatedTimeRange = OrderEstimationUtil.makeEstimatedTimeRange(
                localTimeNow = currentTime,
                orderTime = suggestedTime,
                leadTime = minutesUntil
            )

            val newTimeText = when (orderType) {
                OrderType.DELIVERY -> {
                    TextContainer.Res(R.string.dialog_error_new_delivery_time, estimatedTimeRange)
                }
                OrderType.PICKUP -> {
                    TextContainer.Res(R.string.dialog_error_new_pickup_time, estimatedTimeRange)
                }
            }
            // progressVisible starts false, and later steps copy this state through withProgress.
            _viewState.value = SuggestedNewOrderTimeViewState(
                titleText = titleText,
                descriptionText = descriptionText,
                newTimeText = newTimeText,
                progressVisible = false
            )
        }
    }

    fun onConfirmButtonClicked(navigator: SuggestedNewOrderTimeNavigator) {
        viewModelScope.launch(
            dispatcherProvider.main +
                    ConfirmOrderTimeExceptionHandler(CoroutineExceptionHandler, this@SuggestedNewOrderTimeViewModel)
        ) {
            // Progress is shown before the update. If run throws, the handler hides it and
            // closeDialog is never reached.
            _viewState.value = _viewState.value?.withProgress(visible = true)
            updateOrderTimeUseCase.run(
                OrderTime(
                    isAsap = false,
                    dateTime = suggestedTime,
                    displayDateTime = suggestedTime
                )
            )
            _viewState.value = _viewState.value?.withProgress(visible = false)
            navigator.closeDialog()
        }
    }

    fun onCancelOrderButtonClicked(navigator: SuggestedNewOrderTimeNavigator) {
        viewModelScope
            .launch(dispatcherProvider.main + CancelOrderExceptionHandler(CoroutineExceptionHandler)) {
                cancelOrderUseCase.run()
                // Only reached when cancelling succeeds; a failure is just logged and the dialog
                // stays open.
                navigator.goBackToSplash()
            }
    }
}
