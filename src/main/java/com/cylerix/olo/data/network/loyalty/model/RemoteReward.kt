/*
 * Holds one loyalty reward as parsed from the network, with each property bound to a JSON key by
 * its @Json name, and RemoteRewardJsonAdapter does the reading and writing. Only spotsToRedeem,
 * promotionName and promotionId are non-null, so a payload without any of them cannot become a
 * RemoteReward.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * With generateAdapter set, Moshi uses RemoteRewardJsonAdapter for this type, and the
 * ZonedDateTime fields still need an adapter registered on that Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class RemoteReward(
    @Json(name = "promotion_type") val promotionType: Int?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "claimed_at") val claimedAt: ZonedDateTime?,
    @Json(name = "redeemed_at") val redeemedAt: ZonedDateTime?,
    @Json(name = "spots_to_redeem") val spotsToRedeem: Int,
    @Json(name = "promotion_start_at") val promotionStartAt: ZonedDateTime?,
    @Json(name = "merchant_id") val merchantId: Int?,
    @Json(name = "discount_type") val discountType: Int?,
    @Json(name = "merchants") val merchants: Any?,
    @Json(name = "group_id") val groupId: Any?,
    @Json(name = "claim_id") val claimId: Any?,
    @Json(name = "promotion_name") val promotionName: String,
    @Json(name = "min_purchase_amount") val minPurchaseAmount: String?,
    @Json(name = "promotion_id") val promotionId: Int,
    @Json(name = "description") val description: String?,
    @Json(name = "discount_value") val discountValue: String?,
    @Json(name = "claim_validity_start_at") val claimValidityStartAt: ZonedDateTime?,
    @Json(name = "claim_validity_end_at") val claimValidityEndAt: ZonedDateTime?,
    @Json(name = "promotion_end_at") val promotionEndAt: ZonedDateTime?,
)
