/*
 * Adds a loyalty reward to the current order for the signed-in customer, then sends the reloaded
 * order to watchers. The order is reloaded after the repository call so that watchers see the
 * reward applied.
 */
package com.cylerix.mobile.domain.usecase.order.loyalty

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

class AddRewardToOrderUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val sessionRepository: SessionRepository,
    private val orderRepository: OrderRepository,
) {

    suspend fun run(rewardId: Int) {
        // Fails with LoyaltyException when there is no session or no customer id.
        val customerId = sessionRepository.getSession()?.customerId ?: throw LoyaltyException()
        val order = getCurrentOrderUseCase.getOrderInfo().order
        // An order with no items cannot take a reward.
        if (order.items.isEmpty()) throw EmptyBagException()

        orderRepository.addReward(order.merchantId, order.id, customerId, rewardId)

        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
