/*
 * Recreates a past order as the current one. It asks for the earliest available time for that
 * merchant and order type, then has the repository build the new order at that time.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.Order
import com.cylerix.mobile.domain.order.OrderRepository

class ReorderUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val orderRepository: OrderRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val getAsapTimeForOrderUseCase: GetAsapTimeForOrderUseCase
) {
    suspend fun run(historicalOrderInfo: HistoricalOrderInfo): Order {
        val orderType = historicalOrderInfo.orderType
        val dateTime = getAsapTimeForOrderUseCase.run(historicalOrderInfo.order.merchantId, orderType)
        val order = orderRepository.reorder(
            oldOrder = historicalOrderInfo.order,
            orderType = historicalOrderInfo.orderType,
            orderTime = dateTime
        )
        // Observers are sent the current-order info read back after the reorder, not the returned
        // order itself.
        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
        return order
    }
}
