/*
 * Carries the pickup and delivery times from a DoorDash estimate; both are required and use
 * camelCase JSON keys.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DoorDashEstimateResponse(
	@Json(name = "deliveryTime")
	val deliveryTime: ZonedDateTime,
	@Json(name = "pickupTime")
	val pickupTime: ZonedDateTime,
)
