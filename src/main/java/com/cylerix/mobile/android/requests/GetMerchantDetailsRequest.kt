/*
 * Request body carrying one merchant id under the key "merchant_id".
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetMerchantDetailsRequest(@Json(name = "merchant_id") var merchantId: String)
