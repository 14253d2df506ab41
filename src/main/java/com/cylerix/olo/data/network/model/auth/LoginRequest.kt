package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body for the e-mail and password login.
 */
@JsonClass(generateAdapter = true)
class LoginRequest(
	@Json(name = "email")
	val email: String,
	@Json(name = "password")
	val password: String
)
