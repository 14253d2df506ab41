/*
 * Shows one site's rating summary: the site logo, with the site title as its content description,
 * the rating and the review count.
 */
package com.cylerix.mobile.android.merchant.review.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewReviewSiteBinding
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState

class ReviewSiteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by viewBinding(ViewReviewSiteBinding::inflate)

    fun setReviewSite(reviewSite: ReviewViewState.SiteRating) {
        with(binding) {
            logoImageView.contentDescription =
                logoImageView.context.getString(reviewSite.reviewSite.titleResId)
            logoImageView.setImageResource(reviewSite.reviewSite.logoResId)
            // format uses the default locale, so a rating of 4.27 appears as "4.3" or "4,3"
            // depending on the decimal separator, and a count of 12 appears as "(12)".
            ratingTextView.text = "%.1f".format(reviewSite.rating)
            reviewNumberTextView.text = "(${reviewSite.numberOfReviews})"
        }
    }
}
