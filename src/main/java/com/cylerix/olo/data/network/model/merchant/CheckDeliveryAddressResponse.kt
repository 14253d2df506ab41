/*
 * Result of the delivery-address check: the valid locations, an empty list by default, and a
 * required withinBounds flag.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDeliveryAddressResponse(
    @Json(name = "allValidLocations")
    val allValidLocations: List<RemoteValidLocation> = emptyList(),

    @Json(name = "withinBounds")
    val withinBounds: Boolean,
)
