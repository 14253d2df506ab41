/*
 * Holds two required flags, "success" and "joined", each read through the adapter Moshi finds for
 * the IntAsBoolean qualifier.
 */
package com.cylerix.mobile.android.responses

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JoinMerchantResponse(
    @IntAsBoolean
    @Json(name = "success") val success: Boolean,
    @IntAsBoolean
    @Json(name = "joined") val joined: Boolean
)
