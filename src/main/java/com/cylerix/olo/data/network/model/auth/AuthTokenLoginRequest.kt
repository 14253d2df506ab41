/*
 * Request body carrying a possibly null auth token under auth_token.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthTokenLoginRequest(
	@Json(name = "auth_token")
	val authToken: String?
)
