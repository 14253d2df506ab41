/*
 * Holds a reward's title and its spots_required count, mapped from JSON by
 * RewardResponseJsonAdapter.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RewardResponse(
    @Json(name = "spots_required")
    val spotsRequired: Int,
    @Json(name = "title")
    val title: String
)
