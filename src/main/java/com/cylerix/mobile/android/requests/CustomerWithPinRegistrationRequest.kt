/*
 * Pairs an email with a pin, and both keys are required in JSON.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerWithPinRegistrationRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "pin")
    val pin: String
)
