/*
 * Plain holder for a consumer error body, with a required code and error and an optional debug
 * text.
 */
package com.cylerix.olo.data.network.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConsumerErrorResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "debug") val debug: String?,
    @Json(name = "error") val error: String,
)
