/*
 * Shows a numeric rating, a rating bar and a review count from a RatingViewData.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ViewMerchantRatingBinding

class MerchantRatingView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {

    private val binding: ViewMerchantRatingBinding by viewBinding(ViewMerchantRatingBinding::inflate)

    fun setRating(ratingViewData: RatingViewData) {
        binding.apply {
            // With zero reviews the text shows the empty-rating string instead of a number;
            // otherwise the rating has one decimal in the default locale, so 4.26 shows as "4.3".
            // The bar below still gets the raw rating.
            ratingTextView.text =
                if (ratingViewData.numbersOfReviews == 0) {
                    context.getString(R.string.empty_rating)
                } else {
                    "%.1f".format(ratingViewData.rating)
                }
            ratingBar.rating = ratingViewData.rating

            reviewsCountTextView.text = resources.getString(
                R.string.number_of_reviews_format,
                ratingViewData.numbersOfReviews
            )
        }
    }
}
