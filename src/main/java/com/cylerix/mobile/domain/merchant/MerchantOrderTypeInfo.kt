/*
 * Picks the merchant's info for an order type: delivery prefers the DoorDash info over the
 * in-house info, and the result is null when neither is set.
 */
package com.cylerix.mobile.domain.merchant

import com.cylerix.mobile.domain.order.OrderType

fun Merchant.orderTypeInfoForType(orderType: OrderType): OrderTypeInfo? {
    return when (orderType) {
        OrderType.DELIVERY -> {
            doorDashDeliveryOrderTypeInfo ?: inHouseDeliveryOrderTypeInfo
        }
        OrderType.PICKUP -> {
            inHousePickupOrderTypeInfo
        }
    }
}
