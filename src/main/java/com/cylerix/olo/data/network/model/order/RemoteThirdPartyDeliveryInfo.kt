/*
 * Holds the delivery-service details attached to an order as they are read from and written to
 * JSON, with each property tied to an explicit JSON key.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Only deliveryServiceId has no default; provider falls back to a fixed string, and every other
 * field except orderNumber defaults to null.
 */
@JsonClass(generateAdapter = true)
data class RemoteThirdPartyDeliveryInfo(
    @Json(name = "deliveryServiceId")
    val deliveryServiceId: Int,
    @Json(name = "provider")
    val provider: String = "doordash",
    @Json(name = "orderNumber")
    val orderNumber: String?,
    @Json(name = "trackingURL")
    val trackingUrl: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "quotedPickupDateTime")
    val quotedPickupDateTime: ZonedDateTime? = null,
    @Json(name = "estimatedPickupDateTime")
    val estimatedPickupDateTime: ZonedDateTime? = null,
    @Json(name = "actualPickupDateTime")
    val actualPickupDateTime: ZonedDateTime? = null,
    @Json(name = "quotedDeliveryDateTime")
    val quotedDeliveryDateTime: ZonedDateTime? = null,
    @Json(name = "estimatedDeliveryDateTime")
    val estimatedDeliveryDateTime: ZonedDateTime? = null,
    @Json(name = "actualDeliveryDateTime")
    val actualDeliveryDateTime: ZonedDateTime? = null,
    @Json(name = "driverName")
    val driverName: String? = null,
    @Json(name = "driverPhone")
    val driverPhone: String? = null,
    @Json(name = "canceledDateTime")
    val canceledDateTime: ZonedDateTime? = null,
    @Json(name = "canceledByCode")
    val canceledByCode: String? = null,
)
