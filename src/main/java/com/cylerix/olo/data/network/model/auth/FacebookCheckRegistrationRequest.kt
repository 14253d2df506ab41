/*
 * Request body carrying a required id and email, serialized under the same key names.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacebookCheckRegistrationRequest(
    @Json(name = "id") val id: String,
    @Json(name = "email") val email: String
)
