/*
 * Brand-level grouping of merchants, decoded by Moshi together with each nested merchant.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only backgroundUrl may be null or absent; any other missing key makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class RemoteMerchantGroup(
    @Json(name = "id") val id: String,
    @Json(name = "backgroundUrl") val backgroundUrl: String?,
    @Json(name = "logoUrl") val logoUrl: String,
    @Json(name = "merchants") val merchants: List<RemoteMerchant>,
    @Json(name = "name") val name: String,
    @Json(name = "subdomain") val subdomain: String,
)
