/*
 * Shows ChoiceAddonItemList rows in a RecyclerView, each with a title, an optional subtitle of
 * picked items, an optional price, a radio button and a forward icon. ListAdapter compares
 * submitted lists through an ItemDiffer keyed on ChoiceAddonItemList::id, every position gets an
 * AddonViewHolder, and each bind pushes the item's flags into its row. Taps go to
 * onAddonItemClickListener, which callers set after construction; while it is null, taps do
 * nothing.
 */
package com.cylerix.android.olo.features.order.item.common.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cylerix.android.olo.databinding.ItemMenuItemAddonChoiceBinding
import com.cylerix.android.olo.features.order.item.common.model.ChoiceAddonItemList
import com.cylerix.android.olo.format
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import java.math.BigDecimal

internal class ChoiceAddonAdapter(
    private val currencyFormatter: CurrencyFormatter,
) : ListAdapter<ChoiceAddonItemList, RecyclerView.ViewHolder>(
        ItemDiffer(ChoiceAddonItemList::id)
    ) {

    /**
     * Read when a tap happens rather than when the row is bound, so assigning a new listener later
     * also affects rows that are already on screen.
     */
    var onAddonItemClickListener: ((ChoiceAddonItemList) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = AddonViewHolder(parent)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever creates AddonViewHolder, so this cast holds for every
        // holder this adapter receives.
        with(holder as AddonViewHolder) {
            bind(getItem(position))
        }
    }

    inner class AddonViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<ChoiceAddonItemList, ItemMenuItemAddonChoiceBinding>(parent, ItemMenuItemAddonChoiceBinding::inflate) {

        override fun ItemMenuItemAddonChoiceBinding.bind(
            item: ChoiceAddonItemList
        ) {
            val binding = this

            binding as ItemMenuItemAddonChoiceBinding
            item as ChoiceAddonItemList

            // Rows are recycled, so the enabled state is written on every bind in both directions;
            // otherwise a row reused from a disabled item would stay disabled.
            itemView.isEnabled = item.isEnabled
            binding.rootView.setViewAndChildrenEnabled(item.isEnabled)

            binding.choiceAddonTextContainer.addonItemTitle.text = item.title
            binding.choiceAddonTextContainer.addonItemSubtitle.apply {
                text = item.pickedItems
                // A null or empty pickedItems hides the subtitle instead of leaving a blank line.
                isVisible = !item.pickedItems.isNullOrEmpty()
            }
            // The price is only shown for a present, non-zero value
            binding.choiceAddonTextContainer.addonItemPrice.isVisible =
                item.price.let { it != null && it.compareTo(BigDecimal.ZERO) != 0 }
            binding.choiceAddonItemForwardIcon.isVisible = item.hasElements
            binding.choiceAddonItemRadioButton.isChecked = item.isSelected
            // compareTo ignores scale, so both 0 and 0.00 count as zero and stay hidden even
            // though their text is still set here; for a null price the old text from a recycled
            // row stays, but the view is hidden.
            item.price?.also {
                binding.choiceAddonTextContainer.addonItemPrice.text = itemView
                    .context
                    .getString(R.string.plus_price, currencyFormatter.format(it))
            }
            // A fresh listener is attached on each bind and captures this row's item, so a tap on
            // a recycled view reports the item that is currently bound.
            itemView.setOnClickListener {
                onAddonItemClickListener?.invoke(item)
            }
        }
    }
}
