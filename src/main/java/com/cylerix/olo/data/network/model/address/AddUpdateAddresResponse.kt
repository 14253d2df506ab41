/*
 * Carries two required integers, success and updated, which AddUpdateAddresResponseJsonAdapter
 * maps to and from JSON.
 */
package com.cylerix.olo.data.network.model.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddUpdateAddresResponse(
    @Json(name = "success")
    val success: Int,
    @Json(name = "updated")
    val updated: Int
)
