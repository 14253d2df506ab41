/*
 * Holds what a review screen renders: per-site ratings, individual reviews and one overall rating.
 * Each review and site rating is tagged with a ReviewSiteType.
 */
package com.cylerix.mobile.android.merchant.review.data

data class ReviewViewState(
	val reviewsSites: List<SiteRating>,
	val reviews: List<Review>,
	val globalRating: Double
) {
	data class Review(
		val id: String,
		val author: String,
		val rating: Int,
		val date: String,
		val review: String,
		val siteType: ReviewSiteType
	)

	data class SiteRating(
		val reviewSite: ReviewSiteType,
		val rating: Double,
		val numberOfReviews: Int
	)
}
