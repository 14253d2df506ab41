/*
 * Holds a parsed error response: a required error message plus a details list that defaults to
 * empty when absent.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoorDashErrorBody(
    @Json(name = "error") val error: String,
    @Json(name = "details") val details: List<DoorDashErrorDetails> = emptyList()
)
