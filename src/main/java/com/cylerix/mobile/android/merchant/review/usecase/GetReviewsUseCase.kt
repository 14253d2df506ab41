/*
 * Builds the review screen state for one merchant from three reads: the stored reviews, the
 * per-site rating summaries, and the merchant's overall rating. Each review's site and each
 * summary's site name go through the same siteMapper conversion, so both lists carry matching site
 * types.
 */
package com.cylerix.mobile.android.merchant.review.usecase

import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.domain.mapper.ReviewSiteMapper
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState.Review
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState.SiteRating
import com.cylerix.mobile.android.persistence.ReviewDao
import kotlinx.coroutines.flow.first

class GetReviewsUseCase(
    private val reviewDao: ReviewDao,
    private val merchantRepository: MerchantRepository,
    private val siteMapper: ReviewSiteMapper
) {
    /**
     * The constructor arguments run in order, so the review query, the site query and the merchant
     * lookup happen one after another. first() waits for the merchant flow's first value and
     * throws if the flow ends without one. Sites whose numberOfReviews is zero or less are
     * dropped, so counts 12, 0 and 3 keep two sites.
     */
    suspend fun run(merchantId: String, peak: Int) = ReviewViewState(
        reviews = reviewDao.getReviewsPeak(merchantId, peak)
            .map {
                Review(
                    id = it.id,
                    author = it.author,
                    rating = it.rating,
                    date = it.date,
                    review = it.review,
                    siteType = siteMapper.toReviewSiteType(it.site)
                )
            },
        reviewsSites = reviewDao.getReviewSites(merchantId)
            .filter { siteRating -> siteRating.numberOfReviews > 0 }
            .map { reviewSite ->
                SiteRating(
                    reviewSite = siteMapper.toReviewSiteType(reviewSite.name),
                    rating = reviewSite.rating,
                    numberOfReviews = reviewSite.numberOfReviews
                )
            },
        globalRating = merchantRepository.getMerchantById(merchantId).first().rating
    )
}
