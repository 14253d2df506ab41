/*
 * Holds the required reset flag, which must be a non-null Boolean.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
class ForgotPinResponse(
  @Json(name = "reset") val reset: Boolean
)
