/*
 * Changes the current order's time and notifies the current-order watcher. It skips both the write
 * and the notification when the requested dateTime matches a stored non-ASAP time.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

class UpdateOrderTimeUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val orderRepository: OrderRepository,
    private val getAsapTimeForOrderUseCase: GetAsapTimeForOrderUseCase,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase
) {

    suspend fun run(newOrderTime: OrderTime) {
        // The metadata is read once: its time decides the early return, and its order type feeds
        // the ASAP lookup.
        val currentOrderMetadata = orderRepository.getCurrentOrderMetadata()
        val currentOrderTime = currentOrderMetadata.time

        // Nothing to do if the new time matches the current, non-ASAP time
        if (newOrderTime.dateTime == currentOrderTime.dateTime && !currentOrderTime.isAsap) return

        // A stored ASAP time never triggers the early return, so a repeated ASAP request still
        // recomputes the time and notifies the watcher.
        if (!newOrderTime.isAsap) {
            orderRepository.updateOrderTime(newOrderTime)
        } else {
            // For an ASAP request the supplied dateTime is ignored, and a fresh ASAP time is
            // computed from the current order's merchant.
            val cart = orderRepository.getCurrentOrder()
            val currentAsapTime: OrderTime = getAsapTimeForOrderUseCase.run(
                cart.merchantId,
                currentOrderMetadata.orderType
            )
            orderRepository.updateOrderTime(currentAsapTime)
        }

        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
