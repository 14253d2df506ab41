/*
 * Describes a rectangular area by its northeast and southwest corners, both of which are required
 * when decoding.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteBounds(
    @Json(name = "northeast") val northeast: RemoteLatLng,
    @Json(name = "southwest") val southwest: RemoteLatLng
)
