/*
 * Request body for updating an order's third-party delivery details. The delivery service id and
 * provider name are required. The order number, tracking link, phone, pickup and delivery times
 * and driver details are nullable.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateThirdPartyDeliveryInfoRequest(
  @Json(name = "deliveryServiceId")
  val deliveryServiceId: Int,
  @Json(name = "provider")
  val provider: String,
  @Json(name = "orderNumber")
  val orderNumber: String?,
  @Json(name = "trackingURL")
  val trackingURL: String?,
  @Json(name = "phone")
  val phone: String? = null,
  @Json(name = "quotedPickupDateTime")
  val quotedPickupDateTime: java.time.ZonedDateTime? = null,
  @Json(name = "estimatedPickupDateTime")
  val estimatedPickupDateTime: java.time.ZonedDateTime? = null,
  @Json(name = "actualPickupDateTime")
  val actualPickupDateTime: java.time.ZonedDateTime? = null,
  @Json(name = "quotedDeliveryDateTime")
  val quotedDeliveryDateTime: java.time.ZonedDateTime? = null,
  @Json(name = "estimatedDeliveryDateTime")
  val estimatedDeliveryDateTime: java.time.ZonedDateTime? = null,
  @Json(name = "actualDeliveryDateTime")
  val actualDeliveryDateTime: java.time.ZonedDateTime? = null,
  @Json(name = "driverName")
  val driverName: String? = null,
  @Json(name = "driverPhone")
  val driverPhone: String? = null,
)
