/*
 * Request body carrying one password under the JSON key "password".
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdatePasswordRequest(@Json(name = "password") val password: String)
