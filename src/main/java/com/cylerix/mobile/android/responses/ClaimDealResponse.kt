/*
 * Carries the optional just_claimed integer, which is null when the key is missing or null.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
class ClaimDealResponse(
  @Json(name = "just_claimed") val justClaimed: Int?
)
