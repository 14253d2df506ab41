/*
 * Request body for registering by email: email and locale are required, device_info may be null,
 * and redirect_options defaults to 1.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerEmailRegistrationRequest(
    @Json(name = "email") val email: String,
    @Json(name = "device_info") val deviceInfo: String?,
    @Json(name = "locale") val locale: String,
    @Json(name = "redirect_options") val redirectOptions: Int = 1
)
