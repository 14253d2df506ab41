/*
 * A ViewModel that keeps the latest order info and status in mutable fields. They are fed by
 * observeOrderUseCase, which is collected on the main dispatcher for as long as the ViewModel
 * lives. Its dependencies are public vals so that the package's extension functions can reach
 * them. These include onScheduleOrderReminderRequested and onCancelEnqueuedOrderReminder. The
 * FullStory order watcher is started once, at construction.
 */
package com.cylerix.android.olo.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylerix.android.olo.analytics.FullStoryOrderWatcher
import com.cylerix.android.olo.features.order.unfinished.UnfinishedOrderReminderScheduler
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderStatus
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.time.GetTimeLeftToPlaceOrderUseCase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

import timber.log.Timber

internal class OrderMainViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    val getTimeLeftToPlaceOrderUseCase: GetTimeLeftToPlaceOrderUseCase,
    val merchantRepository: MerchantRepository,
    val unfinishedOrderReminderScheduler: UnfinishedOrderReminderScheduler,
    val fullStoryOrderWatcher: FullStoryOrderWatcher,
    val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Both fields stay null until the flow first emits. They are only written by the collector
     * below.
     */
    var orderInfo: OrderInfo? = null
    var orderStatus: OrderStatus? = null

    init {
        fullStoryOrderWatcher.watch()

        // If the flow throws, this handler logs the error and collection stops for good. The
        // fields then keep their last values.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Error when observing order in OrderViewModel")
        }

        // Because the flow is launched in viewModelScope, collection is cancelled when the
        // ViewModel is cleared. The main dispatcher keeps the field writes on one thread.
        observeOrderUseCase.flow
            .onEach { newOrderInfo ->
                orderInfo = newOrderInfo
                // The status is read from the order info assigned just above, so the two fields
                // always describe the same emission.
                orderStatus = orderInfo?.orderStatus
            }.launchIn(
                viewModelScope +
                    dispatcherProvider.main +
                    exceptionHandler
            )
    }

    companion object
}
