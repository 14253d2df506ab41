/*
 * Holds a created DoorDash delivery: ids, estimated pickup and delivery times, optional tracking
 * URL.
 */
package com.cylerix.mobile.domain.ordertype.delivery.doordash

import java.time.ZonedDateTime

data class DoorDashDeliveryInfo(
    val id: Int,
    val providerId: String,
    val estimatedPickupTime: ZonedDateTime,
    val estimatedDeliveryTime: ZonedDateTime,
    val deliveryTrackingUrl: String?
)
