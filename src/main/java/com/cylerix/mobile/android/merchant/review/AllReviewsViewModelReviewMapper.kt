/*
 * Converts a persistence Review into a ReviewViewState.Review, copying the id, author, rating,
 * date and text field by field and mapping the site through the view model's siteMapper.
 */
package com.cylerix.mobile.android.merchant.review

import com.cylerix.mobile.android.merchant.review.data.ReviewViewState
import com.cylerix.mobile.android.persistence.Review

class AllReviewsViewModelReviewMapper(private val model: AllReviewsViewModel) :
    Function1<Review, ReviewViewState.Review> {
    override fun invoke(review: Review): ReviewViewState.Review {
        return ReviewViewState.Review(
            review.id,
            review.author,
            review.rating,
            review.date,
            review.review,
            model.siteMapper.toReviewSiteType(review.site)
        )

    }
}
