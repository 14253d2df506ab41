/*
 * Shows a list of DealViewData as DealViewHolder rows and diffs items by their id. Taps report the
 * tapped deal's id through onDealItemClickListener. The listener is a var that each click reads
 * when it fires, so replacing it also affects rows already bound.
 */
package com.cylerix.mobile.android.mymemberships.item.gallery

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cylerix.android.util.adapter.ItemDiffer

class DealsAdapter(
    var onDealItemClickListener: (String) -> Unit
) : ListAdapter<DealViewData, RecyclerView.ViewHolder>(
    ItemDiffer(DealViewData::id)
) {
    init {
        setHasStableIds(true)
    }

    /**
     * Item ids come from the string id's hash, matching the id-based differ; a null item gives
     * null.hashCode(), which is 0.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = DealViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Cast to the correct ViewHolder
        val viewHolder = holder as DealViewHolder
        val item = getItem(position)

        item?.let {
            with(viewHolder) { viewBinding.bind(it) }

            // The listener is set again on every bind, so a recycled view reports its current
            // item's id.
            viewHolder.itemView.setOnClickListener {
                onDealItemClickListener(item.id)
            }
        }
    }
}
