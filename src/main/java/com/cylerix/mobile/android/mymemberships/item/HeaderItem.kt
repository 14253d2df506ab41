/*
 * A Groupie list row that puts the given title string into the header layout's title view.
 */
package com.cylerix.mobile.android.mymemberships.item

import android.view.View

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ItemMyMembershipsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class HeaderItem(val title: String) : BindableItem<ItemMyMembershipsHeaderBinding>() {

    override fun getLayout():Int {
        return R.layout.item_my_memberships_header
    }

    override fun bind(viewBinding: ItemMyMembershipsHeaderBinding, position: Int) {
        with(viewBinding.titleTextView) {
            text = title
        }
    }

    /**
     * Groupie calls this to wrap the inflated row view; bind then receives the wrapped binding.
     */
    override fun initializeViewBinding(view: View): ItemMyMembershipsHeaderBinding =
        ItemMyMembershipsHeaderBinding.bind(view)
}
