package com.cylerix.mobile.domain.order.delivery

import java.time.ZonedDateTime

/**
 * Represents delivery information from a third-party delivery service like DoorDash
 */
data class ThirdPartyDeliveryInfo(
    /**
     * The ID of the delivery service
     */
    val deliveryServiceId: Int,

    /**
     * The delivery service provider name (e.g., "doordash")
     */
    val provider: String = "doordash",

    /**
     * The order number given from the delivery service
     */
    val orderNumber: String?,

    /**
     * The URL to track the order
     */
    val trackingUrl: String? = null,

    /**
     * The phone number of the delivery service
     */
    val phone: String? = null,

    /**
     * The quoted pickup time from the original quote
     */
    val quotedPickupDateTime: ZonedDateTime? = null,

    /**
     * The estimated pickup time
     */
    val estimatedPickupDateTime: ZonedDateTime? = null,

    /**
     * The actual pickup time
     */
    val actualPickupDateTime: ZonedDateTime? = null,

    /**
     * The quoted delivery time from the original quote
     */
    val quotedDeliveryDateTime: ZonedDateTime? = null,

    /**
     * The estimated delivery time
     */
    val estimatedDeliveryDateTime: ZonedDateTime? = null,

    /**
     * The actual delivery time
     */
    val actualDeliveryDateTime: ZonedDateTime? = null,

    /**
     * The name of the driver
     */
    val driverName: String? = null,

    /**
     * The phone number of the driver's phone
     */
    val driverPhone: String? = null,

    /**
     * The time the delivery was canceled
     */
    val canceledDateTime: ZonedDateTime? = null,

    /**
     * The party who canceled the delivery
     */
    val canceledByCode: String? = null
)
