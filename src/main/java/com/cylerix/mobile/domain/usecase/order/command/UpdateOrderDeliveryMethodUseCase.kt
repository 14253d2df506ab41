/*
 * Saves a new delivery method and optional drop-off instructions through the order repository,
 * then sends the current-order watcher order info that is read again after the write.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

class UpdateOrderDeliveryMethodUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val orderRepository: OrderRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase
) {

    suspend fun run(newMethod: DeliveryMethod, newNote: String? = null) {
        orderRepository.updateDeliveryMethod(method = newMethod, dropOffInstructions = newNote)

        // This runs only once the write returns, so a failing write throws before any
        // notification.
        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
