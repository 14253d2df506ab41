/*
 * Models one image entry, with nullable caption and required url, thumbnail_url and featured_image
 * keys.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageResponse(
    @Json(name = "caption") val caption: String?,
    @Json(name = "url") val url: String,
    @Json(name = "thumbnail_url") val thumbnailUrl: String,
    @Json(name = "featured_image") val isFeatureImage: Boolean
)
