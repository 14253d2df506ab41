/*
 * Holds one loyalty promotion record as read from JSON: the @Json annotations map snake_case keys
 * onto camelCase properties. Only promotionId, promotionName and description are non-null, so
 * those three must appear with non-null values in every payload, while every other field may be
 * missing or null.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * generateAdapter = true makes Moshi use RemoteDealJsonAdapter instead of reflection, so any
 * change to a property's name, type or nullability has to be mirrored in that adapter's options,
 * locals and both methods.
 */
@JsonClass(generateAdapter = true)
data class RemoteDeal(
    @Json(name = "promotion_type") val promotionType: Int?,
    @Json(name = "promotion_id") val promotionId: Int,
    @Json(name = "merchant_id") val merchantId: Int?,
    @Json(name = "merchants") val merchants: Any?,
    @Json(name = "claim_validity_end_at") val claimValidityEndAt: LocalDateTime?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "redeemed_at") val redeemedAt: LocalDateTime?,
    @Json(name = "min_purchase_amount") val minPurchaseAmount: String?,
    @Json(name = "discount_value") val discountValue: Any?,
    @Json(name = "claimed_at") val claimedAt: LocalDateTime?,
    @Json(name = "spots_to_redeem") val spotsToRedeem: Int?,
    @Json(name = "group_id") val groupId: Any?,
    @Json(name = "promotion_name") val promotionName: String,
    @Json(name = "discount_type") val discountType: Any?,
    @Json(name = "promotion_start_at") val promotionStartAt: LocalDateTime?,
    @Json(name = "claim_id") val claimId: Int?,
    @Json(name = "claim_validity_start_at") val claimValidityStartAt: LocalDateTime?,
    @Json(name = "description") val description: String,
    @Json(name = "promotion_end_at") val promotionEndAt: LocalDateTime?,
)
