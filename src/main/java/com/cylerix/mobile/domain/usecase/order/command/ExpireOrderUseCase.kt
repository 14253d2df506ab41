/*
 * Marks the current order expired. It then re-reads the order info and sends it to the watcher, so
 * observers see the status after the write.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderStatus
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

class ExpireOrderUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val orderRepository: OrderRepository,
) {
    suspend fun run() {
        orderRepository.updateOrderStatus(status = OrderStatus.EXPIRED)
        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
