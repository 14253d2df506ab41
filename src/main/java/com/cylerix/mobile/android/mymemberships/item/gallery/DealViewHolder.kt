/*
 * Fills one deal card from a DealViewData. The deal name and merchant name go straight into their
 * text views, the validity state is turned into text by an injected formatter, and the image is
 * loaded last with a placeholder drawable. Both collaborators are resolved through Koin.
 */
package com.cylerix.mobile.android.mymemberships.item.gallery

import android.view.ViewGroup

import com.cylerix.android.design.ImageProvider
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ItemMembershipDealBinding
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityTextFormatter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DealViewHolder(parent: ViewGroup) :
    BindingViewHolder<DealViewData, ItemMembershipDealBinding>(parent, ItemMembershipDealBinding::inflate),
    KoinComponent {
    /**
     * `by inject()` resolves lazily, so the Koin lookup happens on the first bind, not at
     * construction.
     */
    val imageProvider: ImageProvider by inject()
    val validityTextFormatter: ValidityTextFormatter by inject()

    override fun ItemMembershipDealBinding.bind(deal: DealViewData) {
        viewBinding.apply {
            titleTextView.text = deal.dealName
            validityTextView.text = validityTextFormatter.formatText(deal.validityState)
            merchantNameTextView.text = deal.merchantName
        }
        // imageUrl may be null; it is passed on unchanged together with the placeholder.
        imageProvider.loadImage(
            viewBinding.dealImageView,
            deal.imageUrl,
            R.drawable.ic_deal_placeholder
        )
    }
}
