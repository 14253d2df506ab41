/*
 * Reply to a forgot-password call: pollToken is required, while url may be absent and then
 * defaults to null.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ForgotPasswordResponse(
    @Json(name = "poll_token")
    val pollToken: String,
    @Json(name = "url")
    val url: String? = null
)
