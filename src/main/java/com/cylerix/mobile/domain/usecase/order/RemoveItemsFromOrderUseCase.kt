/*
 * Removes items from the current order through the repository, then reloads the order and pushes
 * it to the watcher so observers see the change.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.Order
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderRepository

class RemoveItemsFromOrderUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val orderRepository: OrderRepository
) {
    suspend fun run(items: List<OrderMainItem>): Order {
        val orderInfo = getCurrentOrderUseCase.getOrderInfo()
        // An empty list returns the already loaded order with no repository call and no
        // notification, while a single item goes through the single-item removal call.
        when {
            items.isEmpty() -> return orderInfo.order
            items.size == 1 -> orderRepository.removeItemFromOrder(orderInfo.order, items.first())
            else -> orderRepository.removeItemsFromOrder(orderInfo.order, items)
        }
        val updatedOrderInfo = getCurrentOrderUseCase.getOrderInfo()
        orderWatcher.notifyOrderUpdated(updatedOrderInfo)
        return updatedOrderInfo.order
    }
}
