/*
 * Fills a RecyclerView with one MerchantDealsView per MerchantWithDeals item, with list diffing
 * keyed by merchant id. Each bind gives the view its current item and the two click callbacks
 * passed to the adapter. Only one view type is ever created.
 */
package com.cylerix.mobile.android.discovery

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.persistence.Deal
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.persistence.MerchantWithDeals
import com.cylerix.mobile.android.views.MerchantDealsView

class DealsListAdapter(
    private val onMerchantClickListener: (Merchant) -> Unit,
    private val onDealClickListener: (Deal) -> Unit
) : ListAdapter<MerchantWithDeals, RecyclerView.ViewHolder>(ItemDiffer { item ->
    item.merchant.id
}) {

    class DealViewHolder(val view: MerchantDealsView) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only returns DealViewHolder.
         */
        val content = (holder as DealViewHolder).view
        content.setMerchantAndDeals(getItem(position))
        /**
         * All rows share these two callbacks, typed to receive a Merchant or a Deal.
         */
        content.onMerchantClickListener = onMerchantClickListener
        content.onDealClickListener = onDealClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val merchantDeal = MerchantDealsView(parent.context)
        // Fills the list's width, with height wrapping the view's content.
        merchantDeal.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return DealViewHolder(merchantDeal)
    }

}
