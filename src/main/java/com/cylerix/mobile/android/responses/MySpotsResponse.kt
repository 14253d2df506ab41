/*
 * Pairs a list of merchants with its pagination block; merchants defaults to an empty list when
 * absent.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MySpotsResponse(
    @Json(name = "merchants")
    val merchants: List<MerchantResponse> = listOf(),
    @Json(name = "paginate")
    val pagination: Pagination
)
