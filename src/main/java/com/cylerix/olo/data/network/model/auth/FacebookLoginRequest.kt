package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body for the Facebook login: the Facebook user id and its access token.
 */
@JsonClass(generateAdapter = true)
class FacebookLoginRequest(
	@Json(name = "id")
	val id: String,
	@Json(name = "token")
	val token: String
)
