/*
 * Holds a start offset, a length and a total as required ints, plus a hash that may be null.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Pagination(
    @Json(name = "start")
    val start: Int,
    @Json(name = "length")
    val length: Int,
    @Json(name = "total")
    val total: Int,
    @Json(name = "hash")
    val hash: String?
)
