/*
 * Models whether ordering is possible: CantOrder carries nothing, while both CanOrder subtypes
 * expose an orderTime; Available adds the order type and timeLeft, and PreorderOnly adds only the
 * order type.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType

sealed class OrderingAvailability {
    object CantOrder : OrderingAvailability()
    sealed class CanOrder(open val orderTime: OrderTime) : OrderingAvailability()
    data class Available(
        override val orderTime: OrderTime,
        val orderType: OrderType,
        val timeLeft: Int,
    ) : CanOrder(orderTime)

    data class PreorderOnly(
        override val orderTime: OrderTime,
        val orderType: OrderType,
    ) : CanOrder(orderTime)
}
