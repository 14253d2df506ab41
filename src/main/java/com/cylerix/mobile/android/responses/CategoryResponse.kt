/*
 * Holds one category decoded from JSON; only root_title may be null or absent, and the other four
 * strings are required.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoryResponse(
	@Json(name = "root_alias")
	val rootAlias: String,
	@Json(name = "alias")
	val alias: String,
	@Json(name = "root_title")
	val rootTitle: String?,
	@Json(name = "title")
	val title: String,
	@Json(name = "image_url")
	val imageUrl: String
)
