/*
 * Request body that pairs an order type id with a zoned date-time, serialized to JSON by Moshi.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CreateOrderRequest(
    @param:Json(name = "orderTypeId") val orderTypeId: String,
    @param:Json(name = "orderDateTime") val orderDateTime: ZonedDateTime
)
