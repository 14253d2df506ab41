/*
 * Maps a JSON object's "categories" array to a list that defaults to empty.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoryListResponse(
	@Json(name = "categories")
	val categories: List<CategoryResponse> = listOf()
)
