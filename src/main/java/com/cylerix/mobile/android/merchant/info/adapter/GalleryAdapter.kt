/*
 * Shows a list of image URLs, each in a gallery cell that loads its picture through an
 * ImageProvider injected by Koin. Lists are submitted to the ListAdapter, which diffs them with an
 * ItemDiffer given String::toString. onCreateViewHolder always builds a GalleryViewHolder, and
 * onBindViewHolder passes the URL at the bound position to it.
 */
package com.cylerix.mobile.android.merchant.info.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cylerix.android.design.ImageProvider
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ItemGalleryBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GalleryAdapter : ListAdapter<String, RecyclerView.ViewHolder>(ItemDiffer(String::toString)) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The String type argument can't be checked at runtime; the cast relies on every holder
        // coming from onCreateViewHolder.
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as BaseViewHolder<String>
        getItem(position)?.let { viewHolder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because the adapter has only one cell layout.
        return GalleryViewHolder(parent)
    }

    class GalleryViewHolder(parent: ViewGroup) :
        BindingViewHolder<String, ItemGalleryBinding>(parent, ItemGalleryBinding::inflate), KoinComponent {

        /**
         * Resolved lazily through Koin, so each holder looks it up on its first bind.
         */
        private val imageProvider: ImageProvider by inject()

        override fun ItemGalleryBinding.bind(url: String) {
            imageProvider.loadImage(
                viewBinding.imageView,
                url,
                R.drawable.ic_merchant_placeholder
            )
        }
    }
}
