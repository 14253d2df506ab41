package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.OrderRepository

/**
 * The customer's past orders at the merchant, as the repository returns them.
 */
class GetOrdersHistoryUseCase(val orderRepository: OrderRepository) {
    suspend fun run(merchantId: String, customerId: String): List<HistoricalOrderInfo> =
        orderRepository.getOrdersHistory(merchantId = merchantId, customerId = customerId)
}
