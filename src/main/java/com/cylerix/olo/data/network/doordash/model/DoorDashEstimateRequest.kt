/*
 * Holds the body of a DoorDash delivery estimate request, mapping each property to a snake_case
 * JSON key, and Moshi reads and writes it through DoorDashEstimateRequestJsonAdapter.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Only platform and orderValue have defaults, so JSON that lacks them still builds a request with
 * "olo" and 0.
 */
@JsonClass(generateAdapter = true)
data class DoorDashEstimateRequest(
	@Json(name = "platform")
	val platform: String = "olo",
	@Json(name = "pickup_address")
	val pickupAddress: DoorDashAddress,
	@Json(name = "dropoff_address")
	val dropoffAddress: DoorDashAddress,
	@Json(name = "order_value")
	val orderValue: Int = 0,
	@Json(name = "pickup_time")
	val pickupTime: ZonedDateTime?,
	@Json(name = "delivery_time")
	val deliveryTime: ZonedDateTime?,
	@Json(name = "external_store_id")
	val externalStoreId: String?,
	@Json(name = "external_business_name")
	val externalBusinessName: String?,
)
