/*
 * Holds an address read from or written to JSON; each field is nullable and zip_code maps to
 * zipCode.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoorDashAddress(
    @Json(name = "city")     val city: String?,
    @Json(name = "state")    val state: String?,
    @Json(name = "street")   val street: String?,
    @Json(name = "unit")     val unit: String?,
    @Json(name = "zip_code") val zipCode: String?,
)
