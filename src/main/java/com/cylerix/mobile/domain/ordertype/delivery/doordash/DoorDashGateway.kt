package com.cylerix.mobile.domain.ordertype.delivery.doordash

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Access to DoorDash for delivery time estimation, order and address validation, and delivery creation.
 */
interface DoorDashGateway {

    /**
     * nodDoorDashTime is the in-house paced ASAP time and is null when customSelectedTime is set.
     * The address is non-null here, as in validateAddress.
     */
    suspend fun getEstimation(
        nodDoorDashTime: ZonedDateTime?,
        customSelectedTime: ZonedDateTime?,
        merchant: Merchant,
        address: Address
    ): OrderTime

    suspend fun validateOrder(
        merchant: Merchant,
        orderInfo: OrderInfo,
        orderTime: OrderTime,
        tipAmount: BigDecimal?
    )

    suspend fun createDelivery(
        merchant: Merchant,
        orderInfo: OrderInfo,
        orderTime: OrderTime,
        tipAmount: BigDecimal?
    ): DoorDashDeliveryInfo

    /**
     * A blank address fails with UnknownAddressException.
     */
    suspend fun validateAddress(
        merchant: Merchant,
        address: Address
    ): Boolean

}
