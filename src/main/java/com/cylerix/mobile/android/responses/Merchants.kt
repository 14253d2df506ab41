/*
 * Holds one page of merchant results with its start offset, total count and page length; data
 * defaults to an empty list when absent.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Merchants(
        @Json(name = "data") val data: List<MerchantResponse> = emptyList(),
        @Json(name = "data_start")
        val dataStart: Int,
        @Json(name = "total_length")
        val totalLength: Int,
        @Json(name = "data_length")
        val dataLength: Int
)
