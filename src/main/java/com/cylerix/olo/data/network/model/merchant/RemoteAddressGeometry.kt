/*
 * Holds one address geometry: a point, its location type, two bounding areas and an untyped list
 * of types.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAddressGeometry(
    @Json(name = "location") val location: RemoteLatLng,
    @Json(name = "location_type") val locationType: String,
    @Json(name = "bounds") val bounds: RemoteBounds,
    @Json(name = "viewport") val viewport: RemoteBounds,
    @Json(name = "types") val types: List<Any>
)
