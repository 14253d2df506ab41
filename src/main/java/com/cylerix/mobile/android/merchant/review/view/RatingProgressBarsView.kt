/*
 * Shows how a list of reviews spreads across star ratings as five progress bars, one for each
 * value from 5 down to 1, using views from an inflated binding.
 */
package com.cylerix.mobile.android.merchant.review.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewReviewRatingBarsBinding
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState

/**
 * Only the two-argument constructor exists, so creating this view needs a non-null AttributeSet,
 * as layout inflation supplies.
 */
class RatingProgressBarsView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {

    private val binding by viewBinding(ViewReviewRatingBarsBinding::inflate)

    /**
     * Every bar uses the total review count as its max, so each fill shows that rating's share of
     * all reviews. For ratings 5, 5, 4 and 1, bar 5 shows 2 of 4, bars 4 and 1 show 1 of 4, and
     * bars 3 and 2 show 0. Ratings outside 1 to 5 add to max but fill no bar, and an empty list
     * sets every bar to 0.
     */
    fun setRatingsBars(reviews: List<ReviewViewState.Review>) {
        with(binding) {
            ratingBar5.max = reviews.size
            ratingBar5.progress = reviews
                .count { review -> review.rating == 5 }
            ratingBar4.max = reviews.size
            ratingBar4.progress = reviews
                .count { review -> review.rating == 4 }
            ratingBar3.max = reviews.size
            ratingBar3.progress = reviews
                .count { review -> review.rating == 3 }
            ratingBar2.max = reviews.size
            ratingBar2.progress = reviews
                .count { review -> review.rating == 2 }
            ratingBar1.max = reviews.size
            ratingBar1.progress = reviews
                .count { review -> review.rating == 1 }
        }
    }
}
