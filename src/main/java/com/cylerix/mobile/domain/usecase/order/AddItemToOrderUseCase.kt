/*
 * Adds an item to the current order through the repository, then re-reads the order and publishes
 * it to the watcher so that collectors of its flow see the change.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderRepository

class AddItemToOrderUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val orderRepository: OrderRepository,
) {

    suspend fun run(item: OrderMainItem) {
        val currentOrder = getCurrentOrderUseCase.getOrderInfo().order
        orderRepository.addItemToOrder(
            currentOrder.merchantId,
            currentOrder.id,
            item
        )
        // The order is read again after the add so that the published info is the repository's
        // stored state.
        val updatedOrder = getCurrentOrderUseCase.getOrderInfo()
        orderWatcher.notifyOrderUpdated(updatedOrder)
    }

}
