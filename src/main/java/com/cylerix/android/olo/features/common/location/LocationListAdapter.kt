/*
 * Displays merchant locations in a RecyclerView, each row showing a title, address, distance and
 * pickup and delivery chips. Text is set as soon as a row binds, while each chip is filled later
 * from the item's deferred state, run through lifecycleScope. Holders are reused, so each one
 * remembers the item it last bound and ignores chip results meant for any other item. A row click
 * reports that row's merchantId.
 */
package com.cylerix.android.olo.features.common.location

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import com.cylerix.android.olo.databinding.ItemOloLocationBinding
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.text.setText
import com.cylerix.mobile.android.execute

internal class LocationListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
) : ListAdapter<LocationListItem, BaseViewHolder<LocationListItem>>(ItemDiffer(LocationListItem::merchantId)) {
    /**
     * Read at click time, so a listener set after binding still works; while it is null, clicks do
     * nothing.
     */
    var onLocationClickListener: ((merchantId: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: BaseViewHolder<LocationListItem>, position: Int) {
        holder.bind(getItem(position))
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    inner class ViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<LocationListItem, ItemOloLocationBinding>(
        parent = parent,
        bindingFactory = ItemOloLocationBinding::inflate,
    ) {
        /**
         * Compared by reference in the chip callbacks, so an equal copy of the item from an
         * earlier bind still counts as stale.
         */
        private var boundItem: LocationListItem? = null

        override fun ItemOloLocationBinding.bind(item: LocationListItem) {
            boundItem = item
            viewBinding.rootView.setOnClickListener { onLocationClickListener?.invoke(item.merchantId) }

            viewBinding.titleTextView.text = item.title
            viewBinding.addressTextView.text = item.address
            // A null label becomes empty text, so a reused row never keeps the previous item's
            // distance.
            viewBinding.distanceTextView.text = item.distanceLabel ?: ""

            // Chips stay hidden until the order type states are loaded
            viewBinding.pickupChipView.text = ""
            // INVISIBLE keeps the chip's space while it waits, and resetting here clears state
            // left by the row's previous item.
            viewBinding.pickupChipView.visibility = View.INVISIBLE
            viewBinding.deliveryChipView.text = ""
            viewBinding.deliveryChipView.visibility = View.INVISIBLE

            item.pickupJob.execute(lifecycleScope) { pickupState ->
                if (boundItem !== item) return@execute
                viewBinding.pickupChipView.isEnabled = pickupState.isEnabled
                // A chip that should not show is made GONE and gives up its space.
                viewBinding.pickupChipView.visibility = when (pickupState.isVisible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                viewBinding.pickupChipView.setText(pickupState.label)
            }

            // Mirrors the pickup block for the delivery chip.
            item.deliveryJob.execute(lifecycleScope) { pickupState ->
                if (boundItem !== item) return@execute
                viewBinding.deliveryChipView.isEnabled = pickupState.isEnabled
                viewBinding.deliveryChipView.visibility = when (pickupState.isVisible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                viewBinding.deliveryChipView.setText(pickupState.label)
            }
        }
    }
}
