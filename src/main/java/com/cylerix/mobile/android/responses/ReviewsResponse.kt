/*
 * Describes the reviews payload as three nested immutable types that Moshi fills from JSON: an
 * optional overall summary, per-site totals and the individual reviews. Each Json name ties a JSON
 * key to a property.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sites and reviews fall back to empty lists when their keys are absent. Overall has no default,
 * so it is null when missing.
 */
@JsonClass(generateAdapter = true)
class ReviewsResponse(
    @Json(name = "overall") val overall: OverallReviewStats?,
    @Json(name = "sites") val sites: List<ReviewSite> = listOf(),
    @Json(name = "reviews") val reviews: List<Review> = listOf()
) {
    @JsonClass(generateAdapter = true)
    class OverallReviewStats(
        @Json(name = "count") val numberOfReviews: Int,
        @Json(name = "rawRating") val rating: Double
    )

    @JsonClass(generateAdapter = true)
    class ReviewSite(
        @Json(name = "rating") val rating: Double,
        @Json(name = "reviews") val numberOfReviews: Int,
        @Json(name = "name") val name: String
    )

    @JsonClass(generateAdapter = true)
    class Review(
        @Json(name = "id") val id: String,
        @Json(name = "author") val author: String,
        @Json(name = "date") val date: String,
        @Json(name = "link") val link: String,
        @Json(name = "rating") val rating: Int,
        @Json(name = "rating_text") val ratingText: String?,
        @Json(name = "review") val review: String,
        @Json(name = "site") val site: String
    )
}
