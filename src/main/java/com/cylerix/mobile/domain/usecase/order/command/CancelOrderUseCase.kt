/*
 * Cancels the current order for the user: the repository stores the user-cancelled status, then
 * watchers get the order info reloaded after that write.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderStatus
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

class CancelOrderUseCase (
    private val orderWatcher: CurrentOrderWatcher,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val orderRepository: OrderRepository
) {
    suspend fun run() {
        orderRepository.updateOrderStatus(OrderStatus.CANCELLED_BY_USER)
        // The info is read only after the status update, so watchers get the cancelled state
        // rather than the earlier one.
        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
