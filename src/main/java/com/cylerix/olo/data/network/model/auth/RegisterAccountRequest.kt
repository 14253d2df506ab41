package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request for creating and registering a new account
 *
 * @param email Email to be used for registration
 */
@JsonClass(generateAdapter = true)
class RegisterAccountRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String? = null
)
