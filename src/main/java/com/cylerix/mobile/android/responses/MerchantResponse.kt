/*
 * Describes the merchant JSON object that Moshi maps to and from MerchantResponse through the
 * adapter requested by JsonClass, with each @Json giving the property's key.
 */
package com.cylerix.mobile.android.responses

import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * An absent "deals", "rewards", "weekly_hours" or "images" key takes its default, while an
 * explicit null is accepted only for the nullable ones, so "images": null is rejected. The two
 * IntAsBoolean flags use the adapter registered for that qualifier, and since Moshi has no
 * built-in adapter for ZonedDateTime, the Moshi instance must supply one for last_swiped.
 */
@JsonClass(generateAdapter = true)
class MerchantResponse(
    @Json(name = "_id") val id: String,
    @Json(name = "logo_sm") val logo: String?,
    @Json(name = "title") val title: String,
    @Json(name = "category_name") val categoryName: String?,
    @Json(name = "salons_book_now_url") val bookNowUrl: String?,
    @Json(name = "category_alias") val categoryAlias: String?,
    @Json(name = "category_root_alias") val categoryRootAlias: String?,
    @Json(name = "category_image_url") val categoryImageUrl: String?,
    @Json(name = "geo") val latitudeLongitude: DoubleArray?,
    @Json(name = "program") val program: Merchant.Program,
    @Json(name = "addr") val address: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "region") val region: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "postal_code") val postalCode: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "web") val web: String?,
    @Json(name = "facebook") val facebook: String?,
    @Json(name = "twitter") val twitter: String?,
    @Json(name = "spots_earned") val spotsEarned: Int?,
    @IntAsBoolean
    @Json(name = "bday_eligible") val isBirthdayEligible: Boolean,
    @Json(name = "last_swiped") val lastSwiped: ZonedDateTime?,
    @IntAsBoolean
    @Json(name = "is_customer") val isCustomer: Boolean,
    @Json(name = "tags") val tags: List<String>,
    @Json(name = "deals") val deals: List<DealResponse>? = listOf(),
    @Json(name = "rewards") val rewards: List<RewardResponse>? = listOf(),
    @Json(name = "weekly_hours") val weeklyHours: WeeklyHoursResponse? = null,
    @Json(name = "reviews") val reviews: ReviewsResponse,
    @Json(name = "images") val images: List<ImageResponse> = listOf(),
    @Json(name = "story") val story: String?,
    @Json(name = "olo_available") val oloAvailable: Boolean
)
