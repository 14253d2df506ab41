package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.OrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * This use case is used to receive order information updates.
 *
 * See [refresh] to actively fetch the order information and notify registered listeners.
 */
class ObserveOrderUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
) {
    /**
     * Flow with order information.
     */
    val flow: Flow<OrderInfo> = orderWatcher.orderFlow.onStart {
        // fetch order if cache is empty
        if (orderWatcher.currentOrNull == null) {
            // Only fetches when nothing has been published yet. A collector that starts after an
            // order is known gets the current value with no new fetch.
            refresh()
        }
    }

    /**
     * Fetch order information and notify listeners.
     */
    suspend fun refresh() {
        orderWatcher.notifyOrderUpdated(
            getCurrentOrderUseCase.getOrderInfo()
        )
    }
}
