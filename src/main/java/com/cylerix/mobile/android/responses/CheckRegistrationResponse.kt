/*
 * Holds three optional flags read from new_user, pin and mobile; each is null when its key is
 * missing or set to null.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
class CheckRegistrationResponse(
  @Json(name = "new_user") val newUser: Boolean?,
  @Json(name = "pin") val pin: Boolean?,
  @Json(name = "mobile") val mobile: Boolean?
)
