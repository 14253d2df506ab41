/*
 * Profile fields sent in a request. Every field is a nullable string except friendCount, a
 * required Int under the key "friends". facebookId and fullName map to the keys "id" and "name".
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacebookProfileRequest(
    @Json(name = "token") val token: String?,
    @Json(name = "id") val facebookId: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "name") val fullName: String?,
    @Json(name = "location") val location: String?,
    @Json(name = "friends") val friendCount: Int,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "locale") val locale: String?
)
