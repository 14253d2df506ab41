/*
 * Downloads one page of a merchant's reviews and stores it through ReviewDao, together with a
 * rating summary for each site, in a single insertReviewsAndSites call.
 */
package com.cylerix.mobile.android.domain.usecase

import com.cylerix.mobile.android.MobileService
import com.cylerix.mobile.android.persistence.Review
import com.cylerix.mobile.android.persistence.ReviewDao
import com.cylerix.mobile.android.persistence.ReviewSite

class FetchReviewsUseCase(
  private val mobileService: MobileService,
  private val reviewDao: ReviewDao,
) {
  /**
   * page and pageSize are passed to getReviews unchanged. If the network call throws, the
   * exception reaches the caller and nothing is written.
   */
  suspend fun run(merchantId: String, page: Int, pageSize: Int) {
    val reviewsPayload = mobileService.getReviews(merchantId, page, pageSize)

    reviewDao.insertReviewsAndSites(
      reviewsPayload.reviews.map {
        Review(
          merchantId = merchantId,
          author = it.author,
          review = it.review,
          date = it.date,
          id = it.id,
          link = it.link,
          rating = it.rating,
          ratingText = it.ratingText,
          site = it.site,
        )
      },
      reviewsPayload.sites.map {
        // Every site row is keyed by the merchantId argument, the same key as the review rows
        // saved in the same call.
        ReviewSite(merchantId, it.name, it.rating, it.numberOfReviews)
      },
    )
  }
}
