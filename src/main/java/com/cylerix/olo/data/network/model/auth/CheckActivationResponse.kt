/*
 * Response from the activation poll, holding an auth token that may be null.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckActivationResponse(
	@Json(name = "auth_token")
	val authToken: String?
)
