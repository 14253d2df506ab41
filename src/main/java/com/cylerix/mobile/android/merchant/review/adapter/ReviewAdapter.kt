/*
 * Shows a plain, fully loaded list of reviews with the same rows as AllReviewsAdapter, reusing its
 * view holder. Items here are non-null, so binding needs no placeholder check.
 */
package com.cylerix.mobile.android.merchant.review.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState

class ReviewAdapter : ListAdapter<ReviewViewState.Review, BaseViewHolder<ReviewViewState.Review>>(ItemDiffer(ReviewViewState.Review::id)) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ReviewViewState.Review> {
		return AllReviewsAdapter.ReviewViewHolder(parent)
	}

	override fun onBindViewHolder(holder: BaseViewHolder<ReviewViewState.Review>, position: Int) {
		val item = getItem(position)
		holder.bind(item)
	}
}
