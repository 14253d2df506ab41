/*
 * Request body carrying a reward id and a customer id, converted to and from JSON by
 * AddRewardRequestJsonAdapter.
 */
package com.cylerix.olo.data.network.model.order.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddRewardRequest(
    @Json(name = "rewardId")
    val rewardId: String,
    @Json(name = "cyleRixCustomerId")
    val cyleRixCustomerId: String
)
