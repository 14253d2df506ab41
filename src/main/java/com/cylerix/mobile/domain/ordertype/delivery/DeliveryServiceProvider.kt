/*
 * Single entry point for every step of a delivery order: checking the address, starting and
 * completing the order, and estimating its time.
 */
package com.cylerix.mobile.domain.ordertype.delivery

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import java.math.BigDecimal
import java.time.ZonedDateTime

interface DeliveryServiceProvider {
    suspend fun checkDeliveryAddress(
        merchant: Merchant,
        customerAddress: Address
    ): CheckDeliveryResult

    /**
     * Unlike checkDeliveryAddress, the address is nullable here, so an order can be started
     * without one.
     */
    suspend fun startOrder(
        merchant: Merchant,
        customerAddress: Address?,
    ): StartNewDeliveryOrderResult

    suspend fun completeOrder(
        orderInfo: OrderInfo,
        orderTime: OrderTime,
        tip: BigDecimal
    )

    suspend fun estimate(
        merchant: Merchant,
        requestedTime: ZonedDateTime?,
        customerAddress: Address?
    ): OrderTime
}
