/*
 * Models the two known shapes of an error detail entry: a field-level validation message, or a
 * request error with a location path, message and type.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class DoorDashErrorDetails {

    @JsonClass(generateAdapter = true)
    data class Validation(
        @Json(name = "field") val field: String,
        @Json(name = "error") val error: String
    ) : DoorDashErrorDetails()

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "loc") val loc: List<String>,
        @Json(name = "msg") val msg: String,
        @Json(name = "type") val type: String
    ) : DoorDashErrorDetails()
}
