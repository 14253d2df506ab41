/*
 * Request body for the registration check, with a required email string.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckRegistrationRequest(
	@Json(name = "email")
	val email: String
)
