/*
 * Carries a latitude and longitude pair as two non-null doubles read from "lat" and "lng".
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteLatLng(
    @param:Json(name = "lat") val lat: Double,
    @param:Json(name = "lng") val lng: Double,
)
