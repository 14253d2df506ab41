/*
 * Maps a JSON object to a category list, which defaults to empty, and three integers that have no
 * default.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Categories(
	@Json(name = "data")
	val data: List<CategoryResponse> = listOf(),
	@Json(name = "data_start")
	val dataStart: Int,
	@Json(name = "total_length")
	val totalLength: Int,
	@Json(name = "data_length")
	val dataLength: Int
)
