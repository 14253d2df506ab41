/*
 * Fills a merchant header with name, rating, join state, action buttons, points earned and a
 * category chip, and sends button taps to caller-supplied callbacks. setMerchant does all the
 * binding and may be called again with fresh data, since it resets button state, visibility and
 * chips each time. Callers set the three listener properties; a tap does nothing while the
 * matching one is null.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.cylerix.android.extensions.getString
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ViewMerchantDetailsHeaderBinding
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.utilities.DefaultCategoryIcons

class MerchantDetailsHeaderView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, 0) {
    private val binding: ViewMerchantDetailsHeaderBinding by viewBinding(ViewMerchantDetailsHeaderBinding::inflate)

    var onClickJoinMerchantListener: ((Merchant) -> Unit)? = null
    var onBookNowClickListener: ((Merchant) -> Unit)? = null
    var onViewMenuClickListener: ((Merchant) -> Unit)? = null

    fun setMerchant(merchant: Merchant) {
        binding.apply {
            merchantNameTextView.text = merchant.title
            merchantRatingView.setRating(
                RatingViewData(
                    merchant.rating.toFloat(),
                    merchant.numberOfReviews
                )
            )

            // A merchant the user already belongs to shows a checked, disabled join button; any
            // other shows an unchecked, enabled one.
            joinButton.isEnabled = !merchant.isCustomer
            joinButton.isChecked = merchant.isCustomer

            if (!merchant.isCustomer) {
                joinButton.setOnClickListener {
                    // Disabling before the callback stops a second tap from firing it again; the
                    // button stays disabled until setMerchant runs again.
                    joinButton.isEnabled = false

                    onClickJoinMerchantListener?.invoke(merchant)
                }
            }

            // The button is shown only when the merchant has a booking URL, and it is hidden when
            // the URL is null.
            bookNowButton.isVisible = merchant.bookNowUrl != null
            bookNowButton.setOnClickListener {
                onBookNowClickListener?.invoke(merchant)
            }
            viewMenuButton.isVisible = merchant.oloAvailable
            viewMenuButton.setOnClickListener {
                onViewMenuClickListener?.invoke(merchant)
            }
            spotsTextView.text = merchant.spotsEarned.toString()
            spotsTextView.contentDescription =
                spotsTextView.getString(R.string.accessibility_hint_spots_earned, merchant.spotsEarned)

            // Clearing first keeps chips from piling up when setMerchant is called again, and
            // leaves the group empty when the category is null or blank.
            categoryChipGroup.removeAllViews()
            if (!merchant.categoryName.isNullOrBlank()) {
                val chip = LayoutInflater.from(context).inflate(
                    R.layout.view_category_chip,
                    categoryChipGroup,
                    false
                ) as Chip
                chip.text = merchant.categoryName
                // The icon comes from DefaultCategoryIcons for this merchant, not from the
                // category name.
                chip.chipIcon =
                    resources.getDrawable(
                        DefaultCategoryIcons.getDrawableResourceId(merchant),
                        null
                    )
                categoryChipGroup.addView(chip)
            }
        }
    }
}
