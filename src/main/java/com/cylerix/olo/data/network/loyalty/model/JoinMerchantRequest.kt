/*
 * Request body that carries a single flag asking for an implicit join.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinMerchantRequest(
    @Json(name = "implicit_join") var implicitJoin: Boolean
)
