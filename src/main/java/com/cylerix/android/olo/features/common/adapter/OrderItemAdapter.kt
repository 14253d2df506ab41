/*
 * Shows order lines in a RecyclerView, with one row layout each for bag items, reward discounts
 * and placeholders. ListAdapter diffs each new list through ItemDiffer, keyed on the placeholder
 * number, order item id or discount id. getItemViewType maps each item kind to an enum ordinal,
 * onCreateViewHolder turns that ordinal back into the matching holder, and onBindViewHolder hands
 * the item to it. Money values go through the injected CurrencyFormatter.
 */
package com.cylerix.android.olo.features.common.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.databinding.ItemOrderItemElementBinding
import com.cylerix.android.olo.databinding.ItemOrderItemElementPlaceholderBinding
import com.cylerix.android.olo.databinding.ItemOrderRewardDiscountBagBinding
import com.cylerix.android.olo.features.common.model.OrderItemListItem
import com.cylerix.android.olo.format
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R

internal class OrderItemAdapter(
    private val currencyFormatter: CurrencyFormatter
) : ListAdapter<OrderItemListItem, RecyclerView.ViewHolder>(
    ItemDiffer {
        /**
         * The key that marks two entries as the same row; each kind takes it from its own field.
         */
        when (it) {
            is OrderItemListItem.Placeholder -> it.number
            is OrderItemListItem.BagItem -> it.orderItem.id
            is OrderItemListItem.RewardItem -> it.discount.id
        }
    }
) {

    // Ordinals serve as the view type ints, and both directions of that mapping use this enum.
    private enum class Type {
        ORDER_ITEM_BAG,
        PLACEHOLDER,
        REWARD,
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OrderItemListItem.BagItem -> Type.ORDER_ITEM_BAG
            is OrderItemListItem.Placeholder -> Type.PLACEHOLDER
            is OrderItemListItem.RewardItem -> Type.REWARD
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast holds because each view type creates a holder for the same item kind
        // that getItemViewType reported at that position.
        @Suppress("UNCHECKED_CAST")
        val vh = holder as BaseViewHolder<OrderItemListItem>
        val item = getItem(position)
        vh.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexes values() with the ordinal produced by getItemViewType.
        return when (Type.values()[viewType]) {
            Type.ORDER_ITEM_BAG -> BagItemViewHolder(parent)
            Type.PLACEHOLDER -> Placeholder(parent)
            Type.REWARD -> RewardViewHolder(parent)
        }
    }

    internal inner class RewardViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderItemListItem.RewardItem, ItemOrderRewardDiscountBagBinding>(
            parent,
            ItemOrderRewardDiscountBagBinding::inflate
        ) {

        override fun ItemOrderRewardDiscountBagBinding.bind(item: OrderItemListItem.RewardItem) {
            bagRewardDiscountLabel.text = item.discount.name
            bagRewardDiscountValue.text = currencyFormatter.format(item.discount.amount)
            // The remove button is hidden, so reward rows in this list are display-only.
            bagRewardRemoveButton.visibility = View.GONE
        }
    }

    // Has no bind override, so the row shows only the inflated placeholder layout.
    internal inner class Placeholder(parent: ViewGroup) :
        BindingViewHolder<OrderItemListItem.Placeholder, ItemOrderItemElementPlaceholderBinding>(
            parent,
            ItemOrderItemElementPlaceholderBinding::inflate
        )

    internal inner class BagItemViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderItemListItem.BagItem, ItemOrderItemElementBinding>(
            parent,
            ItemOrderItemElementBinding::inflate
        ) {
        override fun ItemOrderItemElementBinding.bind(item: OrderItemListItem.BagItem) {
            bagItemQuantity.text = item.orderItem.quantity.toString()
            bagItemTitle.text = item.orderItem.name
            bagItemSubtitle.text = item.orderItem.displayItems
            // The subtitle is hidden when there are no display items.
            bagItemSubtitle.isVisible = item.orderItem.displayItems.isNotEmpty()

            val notes = item.orderItem.notes
            // Notes are hidden for null or empty text; empty notes still get the formatted string,
            // but the view is not shown.
            bagItemNotes.isVisible = notes.isNullOrEmpty().not()
            bagItemNotes.text = if (notes == null) "" else itemView.context.getString(R.string.notes, notes)
            // The price goes through the same CurrencyFormatter as the reward amounts.
            bagItemPriceStart.text = currencyFormatter.format(item.orderItem.price)
        }
    }
}
