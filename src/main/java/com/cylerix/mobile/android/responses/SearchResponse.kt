/*
 * A search result with required merchants and optional categories, converted by
 * SearchResponseJsonAdapter.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchResponse(
    @Json(name = "merchants")
    val merchants: Merchants,
    @Json(name = "categories")
    val categories: Categories?
)
