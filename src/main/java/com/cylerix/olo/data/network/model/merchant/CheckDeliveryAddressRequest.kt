/*
 * Request body that carries delivery-address coordinates, which default to an empty list when
 * omitted.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDeliveryAddressRequest(
    @Json(name = "coordinates")
    val coordinates: List<Double> = emptyList()
)
