/*
 * Renders one merchant together with its deals. setMerchantAndDeals fills in the merchant's name,
 * rating and logo, then rebuilds the deal list with one MerchantDealsViewItem per deal. Taps on
 * the merchant area and on each deal row go to this view's own callbacks, which are looked up at
 * tap time, so they can be set before or after the data.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewMerchantDealsBinding
import com.cylerix.mobile.android.persistence.Deal
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.persistence.MerchantWithDeals
import com.cylerix.mobile.android.utilities.DefaultCategoryIcons

/**
 * Shows a merchant with all its deals.
 */
class MerchantDealsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewMerchantDealsBinding::inflate)

    var onDealClickListener: ((Deal) -> Unit)? = null

    var onMerchantClickListener: ((Merchant) -> Unit)? = null

    /**
     * Sets the [Merchant] and the [Deal]s to show to the user.
     *
     * @param item the [Merchant] with all its [Deal]
     */
    fun setMerchantAndDeals(item: MerchantWithDeals) {
        binding.run {
            merchantNameTextView.text = item.merchant.title
            ratingView.setRating(RatingViewData(item.merchant.rating.toFloat(), item.merchant.numberOfReviews))
            // The listener captures this call's merchant, so a later call replaces it and taps
            // then report the new merchant.
            merchantContainer.setOnClickListener { onMerchantClickListener?.invoke(item.merchant) }

            // The category icon for the merchant is shown as a placeholder while the logo loads.
            Glide.with(context)
                .load(item.merchant.logo)
                .placeholder(DefaultCategoryIcons.getDrawableResourceId(item.merchant))
                .optionalFitCenter()
                .into(logoImageView)

            // Clearing first keeps repeated calls from stacking rows: a call with 3 deals followed
            // by one with 2 leaves exactly 2 rows, and an empty deal list leaves none.
            dealsContainer.removeAllViews()

            item.deals.forEach { deal ->
                dealsContainer.addView(
                    MerchantDealsViewItem(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setMerchantAndDeal(item.merchant, deal)
                        // Each row forwards to whatever onDealClickListener this view holds when
                        // the tap happens, so replacing the outer listener later still reaches
                        // rows that already exist.
                        onDealClickListener = {
                            this@MerchantDealsView.onDealClickListener?.invoke(it)
                        }
                    }
                )
            }
        }
    }
}
