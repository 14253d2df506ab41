/*
 * Saves a new order note, which may be null, through the order repository, then notifies the
 * current-order watcher with order info read after that write.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

class UpdateOrderNoteUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val orderRepository: OrderRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase
) {

    suspend fun run(newNote: String?) {
        orderRepository.updateOrderNote(newNote)

        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
