/*
 * Sends an edited item of the current order to the repository, then pushes the refreshed order to
 * the watcher.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderRepository

class EditOrderItemUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val orderRepository: OrderRepository
) {

    suspend fun run(item: OrderMainItem) {
        val order = getCurrentOrderUseCase.getOrderInfo().order
        orderRepository.editItemToOrder(
            merchantId = order.merchantId,
            orderId = order.id,
            item = item
        )
        // Order info is fetched again after the edit, so the notification carries the updated
        // order rather than the copy read above.
        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
