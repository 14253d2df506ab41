/*
 * Shows saved addresses in a RecyclerView as checkable rows. Each row is checked from the item's
 * selection flag, labelled by the address tag and shows the address text as secondary text. Taps
 * pass the row's address to a callback set by the owner.
 */
package com.cylerix.android.olo.features.locations.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.design.list.CheckableListItemView
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.customer.Address

class SavedAddressesAdapter :
  ListAdapter<AddressItem, RecyclerView.ViewHolder>(
      // Items are identified by the string form of their address tag.
      ItemDiffer<AddressItem> { item -> item.address.tag::toString }
  ) {

  // Set by the owner and invoked with the tapped row's address. While it is null, taps do nothing.
  var onSavedAddressClicked: ((Address) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      ViewHolder(parent)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // onCreateViewHolder only ever creates ViewHolder, so this cast matches every holder the
    // adapter produces.
    val viewHolder = holder as ViewHolder
    viewHolder.bind(getItem(position))
  }

  // Declared inner so rows can read the adapter's onSavedAddressClicked. Each row view copies the
  // parent's layoutParams.
  inner class ViewHolder(parent: ViewGroup) :
    BaseViewHolder<AddressItem>(
        CheckableListItemView(parent.context).apply { layoutParams = parent.layoutParams }
    ) {
    override fun bind(item: AddressItem) {
      (itemView as CheckableListItemView).apply {
        setChecked(item.isSelected)
        primaryText = (
            context.getString(
                when (item.address.tag) {
                  com.cylerix.mobile.domain.customer.AddressTag.HOME -> R.string.address_home
                  com.cylerix.mobile.domain.customer.AddressTag.WORK -> R.string.address_work
                  else -> R.string.address_other
                }
            )
        )
        secondaryText = item.address.toString()
        // The callback is read when the tap happens, not at bind time, so one assigned after
        // binding still takes effect.
        setOnClickListener { onSavedAddressClicked?.invoke(item.address) }
      }
    }
  }
}
