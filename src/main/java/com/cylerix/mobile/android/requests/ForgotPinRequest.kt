/*
 * Carries an email and a locale string, sent as the JSON keys email and locale.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ForgotPinRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "locale")
    val locale: String
)
