/*
 * Holds a location id and merchant id pair, mapped to and from JSON by Moshi.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteValidLocation(
    @param:Json(name = "locationId") val locationId: String,
    @param:Json(name = "merchantId") val merchantId: String
)
