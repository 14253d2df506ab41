/*
 * Holds the email address, sent as the single JSON key email.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerRegistrationRequest(
    @Json(name = "email")
    val email: String
)
