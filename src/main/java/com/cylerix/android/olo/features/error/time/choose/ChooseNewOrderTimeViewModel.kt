/*
 * Lets the user replace an order's time from a dialog. A button click shows progress, reads the
 * current order once and opens the navigator's time picker. The picker's callback then starts a
 * second coroutine that stores the chosen or ASAP time and closes the dialog. Both coroutines run
 * on the main dispatcher with one shared exception handler, which logs the failure and hides
 * progress but leaves the dialog open.
 */
package com.cylerix.android.olo.features.error.time.choose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.error.time.choose.navigator.ChooseNewOrderTimeNavigator
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class ChooseNewOrderTimeViewModel(
    private val observeOrderUseCase: ObserveOrderUseCase,
    private val updateOrderTimeUseCase: UpdateOrderTimeUseCase,
    private val getAsapTimeForOrderUseCase: GetAsapTimeForOrderUseCase,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl(),
) : ViewModel() {

    /**
     * Starts non-null with progress hidden, so the null-safe copy calls below have a state to
     * update.
     */
    private val _viewState =
        MutableLiveData(ChooseNewOrderTimeViewState(progressVisible = false))
    val viewState: LiveData<ChooseNewOrderTimeViewState>
        get() = _viewState

    fun onChooseAnotherTimeButtonClicked(navigator: ChooseNewOrderTimeNavigator) {
        // Created per click and reused by the launch inside the picker callback, so failures after
        // the picker returns also reset progress.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.w(exception, "Error while updating order time order")
            _viewState.value = _viewState.value?.copy(progressVisible = false)
        }
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            chooseAnotherTime(navigator, exceptionHandler)
        }
    }

    private suspend fun chooseAnotherTime(
        navigator: ChooseNewOrderTimeNavigator,
        exceptionHandler: CoroutineExceptionHandler
    ) {
        _viewState.value = _viewState.value?.copy(progressVisible = true)

        // first() takes one snapshot of the order and stops collecting, so the flow is not
        // observed while the picker is open.
        val orderInfo = observeOrderUseCase.flow.first()
        navigator.showOrderTimePicker(
            orderInfo.order.merchantId,
            orderInfo.orderDateTime.displayDateTime,
            orderInfo.orderType
        ) { selectedTime ->
            viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
                // The callback runs outside this suspend function, so it needs its own coroutine
                // to call the suspending update.
                updateOrderTimeEstimation(selectedTime, navigator)
            }
        }
    }

    private suspend fun updateOrderTimeEstimation(
        selectedTime: ZonedDateTime?,
        navigator: ChooseNewOrderTimeNavigator
    ) {
        setOperationInProgress(true)

        // Read again rather than reused, so the update sees the order as it is once the picker
        // returns.
        val orderInfo = observeOrderUseCase.flow.first()
        // No selected time means the order falls back to the merchant's ASAP time
        val orderTime = if (selectedTime != null) {
            OrderTime(false, selectedTime, selectedTime)
        } else {
            getAsapTimeForOrderUseCase.run(orderInfo.order.merchantId, orderInfo.orderType)
        }
        updateOrderTimeUseCase.run(orderTime)

        // Reached only when the update returns normally.
        setOperationInProgress(false)
        navigator.closeDialog()
    }

    private fun setOperationInProgress(inProgress: Boolean) {
        _viewState.value = _viewState.value?.copy(progressVisible = inProgress)
    }
}
