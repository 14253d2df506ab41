/*
 * Removes a reward discount from the current order for the signed-in customer, then reloads the
 * order, publishes it through the watcher and returns the refreshed order.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.Order
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.session.SessionRepository

class RemoveRewardDiscountFromOrderUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val orderRepository: OrderRepository,
    private val sessionRepository: SessionRepository,
) {
    suspend fun run(discountId: String): Order {
        val orderInfo = getCurrentOrderUseCase.getOrderInfo()
        // With no session or no customer id this throws before the repository is called, so no
        // discount is removed and no update is published.
        val customerId = sessionRepository.getSession()?.customerId ?: throw IllegalStateException()

        orderRepository.removeRewardDiscountFromOrder(
            order = orderInfo.order,
            discountId = discountId,
            customerId = customerId
        )

        // Update order informtion
        val updatedOrderInfo = getCurrentOrderUseCase.getOrderInfo()
        orderWatcher.notifyOrderUpdated(updatedOrderInfo)
        return updatedOrderInfo.order
    }
}
