/*
 * Declares one suspending call that completes a delivery order from its order info, chosen time
 * and tip amount.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import java.math.BigDecimal

interface CompleteOrderForDeliveryUseCase {
    suspend fun completeOrder(orderInfo: OrderInfo, orderTime: OrderTime, tipAmount: BigDecimal)
}
