/*
 * Holds four optional strings read from JSON keys first_name, email, card_token and card_code;
 * each may be null.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckInResponse(
	@Json(name = "first_name")
	val firstName: String?,
	@Json(name = "email")
	val email: String?,
	@Json(name = "card_token")
	val cardToken: String?,
	@Json(name = "card_code")
	val cardCode: String?
)
