/*
 * Holds a reward id and a customer id, which Moshi maps to JSON keys of the same names.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRemoveRewardRequest(
    @Json(name = "rewardId") val rewardId: String,
    @Json(name = "cyleRixCustomerId") val cyleRixCustomerId: String,
)
