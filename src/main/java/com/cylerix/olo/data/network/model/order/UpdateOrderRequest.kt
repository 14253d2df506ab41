package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network request representing each parameter that the user can update for an order
 */
@JsonClass(generateAdapter = true)
data class UpdateOrderRequest(
  @Json(name = "orderTypeId")
  val orderTypeId: String,
  @Json(name = "orderDateTime")
  val orderDateTime: java.time.ZonedDateTime
)
