/*
 * Shows review rows from a paged list. The adapter creates a single view-holder type, which
 * inflates the review item layout. When a loaded item exists at a position, it fills that row from
 * the Review.
 */
package com.cylerix.mobile.android.merchant.review.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.databinding.ItemReviewBinding
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState

/**
 * Review::id is handed to ItemDiffer, so the differ is built around each review's id property.
 */
class AllReviewsAdapter : PagedListAdapter<ReviewViewState.Review, BaseViewHolder<ReviewViewState.Review>>(ItemDiffer(ReviewViewState.Review::id)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ReviewViewState.Review> {
        return ReviewViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ReviewViewState.Review>, position: Int) {
        // Paged items can still be placeholders (null) while loading
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * This holder is public and nested so that ReviewAdapter reuses the same row layout and
     * binding code.
     */
    class ReviewViewHolder(parent: ViewGroup) : BindingViewHolder<ReviewViewState.Review, ItemReviewBinding>(parent, ItemReviewBinding::inflate) {

        override fun ItemReviewBinding.bind(review: ReviewViewState.Review) {
            with(viewBinding) {
                // The Int rating becomes a float for the rating bar, so 4 shows as 4.0f.
                ratingBar.rating = review.rating.toFloat()
                reviewDateTextView.text = review.date
                nameTextView.text = review.author
                // The logo comes from the review's site type; for example, YELP gives
                // R.drawable.yelp.
                imageView.setImageResource(review.siteType.logoResId)
                commentTextView.text = review.review
            }
        }
    }
}
