/*
 * Groupie row hosting a horizontal RecyclerView driven by an externally owned DealsAdapter. Each
 * bind installs a new horizontal LinearLayoutManager and the shared adapter. A LinearSnapHelper is
 * added only on the first bind of a given RecyclerView.
 */
package com.cylerix.mobile.android.mymemberships.item.gallery

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ItemHorizontalDealsGalleryBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Horizontal scrolling gallery of deal cards.
 */
class DealsGalleryItem(private val listAdapter: DealsAdapter) :
    BindableItem<ItemHorizontalDealsGalleryBinding>(-101794281L) {

    override fun getLayout() = R.layout.item_horizontal_deals_gallery

    override fun initializeViewBinding(view: View) = ItemHorizontalDealsGalleryBinding.bind(view)

    override fun bind(viewBinding: ItemHorizontalDealsGalleryBinding, position: Int) {
        with(viewBinding.galleryRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Stops the inner list from taking part in nested scrolling with a scrolling parent.
            isNestedScrollingEnabled = false
            adapter = listAdapter

            // LinearSnapHelper registers itself as the fling listener, and attaching it again
            // would throw IllegalStateException, so a non-null listener means snapping is already
            // set up.
            if (onFlingListener == null) {
                val snapHelper = LinearSnapHelper()
                snapHelper.attachToRecyclerView(this)
            }
        }
    }
}
