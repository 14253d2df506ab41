/*
 * A static list row that inflates the no-deals layout. Bind sets nothing, so the row shows the
 * layout exactly as it was inflated.
 */
package com.cylerix.mobile.android.mymemberships.item

import android.view.View

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ItemNoDealsBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Every instance shares this fixed id, so the adapter treats any NoDealsItem as the same row.
 */
class NoDealsItem : BindableItem<ItemNoDealsBinding>(-1616711319) {

    override fun getLayout(): Int {
        return R.layout.item_no_deals
    }

    override fun bind(viewBinding: ItemNoDealsBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): ItemNoDealsBinding =
            ItemNoDealsBinding.bind(view)
}
