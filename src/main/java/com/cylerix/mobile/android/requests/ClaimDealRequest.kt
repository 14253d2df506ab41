/*
 * Carries promotion, merchant and customer ids, read and written in JSON under snake_case keys
 * through Moshi.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClaimDealRequest(
    @Json(name = "promotion_id")
    var promotionId: String,
    @Json(name = "merchant_id")
    var merchantId: String,
    @Json(name = "customer_id")
    var customerId: String
)
