/*
 * Lists merchants as pickup locations in a RecyclerView. The diff is given Merchant::merchantId as
 * the key. Each row shows the merchant's name and address. Tapping a row passes that merchant to
 * the constructor callback.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.databinding.ItemPickupLocationBinding
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.domain.merchant.Merchant

class PickupLocationListAdapter(
    val onLocationClickListener: (Merchant) -> Unit
) : ListAdapter<Merchant, RecyclerView.ViewHolder>(ItemDiffer(Merchant::merchantId)) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PickupLocationHolder(parent)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only returns PickupLocationHolder.
        with(holder as PickupLocationHolder) {
            val item = getItem(position)
            // This calls the holder's bind extension with the row's binding as the receiver.
            viewBinding.bind(item)
        }
    }

    /**
     * The class is inner so that rows can reach the adapter's click callback.
     */
    inner class PickupLocationHolder(
        parent: ViewGroup
    ) : BindingViewHolder<Merchant, ItemPickupLocationBinding>(
        parent, ItemPickupLocationBinding::inflate
    ) {
        override fun ItemPickupLocationBinding.bind(merchant: Merchant) {
            with(viewBinding) {
                titleTextView.text = merchant.name
                addressTextView.text = merchant.address.toString()
                // The listener is replaced on every bind, so a recycled row reports its current
                // merchant and not an earlier one.
                root.setOnClickListener { onLocationClickListener.invoke(merchant) }
            }
        }
    }
}
