/*
 * Decides what a requested merchant and order type mean for the current bag, without changing the
 * order.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.OrderType

class CheckUpdateOrderTypeUseCase(
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase
) {

    suspend fun run(
        merchantId: String,
        orderType: OrderType
    ): CheckUpdateOrderTypeResult {
        val info = getCurrentOrderUseCase.getOrderInfo()
        // The order of checks matters: an empty bag is always Ok, even for another merchant, and a
        // differing merchant outranks a differing type.
        return when {
            info.order.items.isEmpty() -> CheckUpdateOrderTypeResult.Ok
            info.order.merchantId != merchantId -> CheckUpdateOrderTypeResult.StartNewOrder
            info.orderType != orderType -> CheckUpdateOrderTypeResult.ReviewBag
            else -> CheckUpdateOrderTypeResult.Ok
        }
    }
}
