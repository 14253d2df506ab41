/*
 * Request body for a loyalty info lookup, keyed by merchant ID with an optional email and phone.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLoyaltyInfoRequest(
    @Json(name = "email") var email: String?,
    @Json(name = "phone") var phone: String? = null,
    @Json(name = "merchant_id") var merchantId: String
)
