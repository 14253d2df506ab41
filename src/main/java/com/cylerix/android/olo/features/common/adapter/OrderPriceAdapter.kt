/*
 * Renders an order's price breakdown in a RecyclerView, one row per OrderPriceListItem.
 * getItemViewType maps each item subtype to a Type ordinal, onCreateViewHolder turns that ordinal
 * back into the matching inner view holder, and onBindViewHolder hands the item to that holder's
 * bind. Every price is formatted through the shared CurrencyFormatter. Reward discount rows show a
 * remove button that reports the reward id through onRemoveClicked, but only when editableDiscount
 * is true.
 */
package com.cylerix.android.olo.features.common.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.databinding.ItemOrderPriceBinding
import com.cylerix.android.olo.databinding.ItemOrderPricePlaceholderBinding
import com.cylerix.android.olo.databinding.ItemOrderPriceTotalBinding
import com.cylerix.android.olo.databinding.ItemOrderRewardDiscountBinding
import com.cylerix.android.olo.features.common.model.OrderPriceListItem
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter

/**
 * List diffing goes through ItemDiffer, which is given each item's hashCode as its key.
 */
class OrderPriceAdapter(
    private val currencyFormatter: CurrencyFormatter, private val editableDiscount: Boolean = true
) : ListAdapter<OrderPriceListItem, RecyclerView.ViewHolder>(ItemDiffer(OrderPriceListItem::hashCode)) {

    enum class Type {
        SIMPLE_VALUE_NAME, SIMPLE_VALUE_RES, TOTAL_VALUE, REWARD_DISCOUNT, PLACEHOLDER
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers each item subtype with no else branch, and the chosen Type is returned
        // as its ordinal, so a TotalValue gives 2.
        return when (getItem(position)) {
            is OrderPriceListItem.SimpleValueName -> Type.SIMPLE_VALUE_NAME

            is OrderPriceListItem.SimpleValueRes -> Type.SIMPLE_VALUE_RES

            is OrderPriceListItem.TotalValue -> Type.TOTAL_VALUE

            is OrderPriceListItem.RewardDiscountValueName -> Type.REWARD_DISCOUNT
        }.ordinal
    }

    /**
     * The cast holds because each holder was created from the view type of the item it later
     * receives.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<OrderPriceListItem>).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This reverses getItemViewType: ordinal 2 indexes Type.values() back to TOTAL_VALUE, so
        // both methods must read the same enum.
        return when (Type.values()[viewType]) {
            Type.SIMPLE_VALUE_NAME -> SimpleValueNameViewHolder(parent)

            Type.SIMPLE_VALUE_RES -> SimpleValueResViewHolder(parent)

            Type.TOTAL_VALUE -> TotalValueViewHolder(parent)

            Type.REWARD_DISCOUNT -> RewardDiscountViewHolder(parent)

            Type.PLACEHOLDER -> Placeholder(parent)
        }
    }


    /**
     * The owner of the adapter sets this callback. While it is null, tapping remove does nothing.
     */
    var onRemoveClicked: ((rewardId: String) -> Unit)? = null


    inner class SimpleValueResViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderPriceListItem.SimpleValueRes, ItemOrderPriceBinding>(parent, ItemOrderPriceBinding::inflate) {

        override fun ItemOrderPriceBinding.bind(item: OrderPriceListItem.SimpleValueRes) {
            // Here name is a string resource id, resolved against the row's context. In
            // SimpleValueName it is already text.
            orderPriceText.text = itemView.context.getString(item.name)
            orderPriceValue.text = currencyFormatter.format(item.price)
        }
    }

    inner class Placeholder(parent: ViewGroup) :
        BindingViewHolder<Any, ItemOrderPricePlaceholderBinding>(
            parent,
            ItemOrderPricePlaceholderBinding::inflate
        )

    inner class SimpleValueNameViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderPriceListItem.SimpleValueName, ItemOrderPriceBinding>(
            parent,
            ItemOrderPriceBinding::inflate
        ) {

        override fun ItemOrderPriceBinding.bind(item: OrderPriceListItem.SimpleValueName) {
            orderPriceText.text = item.name
            orderPriceValue.text = currencyFormatter.format(item.price)
        }
    }

    inner class TotalValueViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderPriceListItem.TotalValue, ItemOrderPriceTotalBinding>(
            parent,
            ItemOrderPriceTotalBinding::inflate
        ) {

        override fun ItemOrderPriceTotalBinding.bind(item: OrderPriceListItem.TotalValue) {
            orderTotalPriceText.text = itemView.context.getString(item.name)
            orderTotalPriceValue.text = currencyFormatter.format(item.price)
        }
    }

    inner class RewardDiscountViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderPriceListItem.RewardDiscountValueName, ItemOrderRewardDiscountBinding>(
            parent,
            ItemOrderRewardDiscountBinding::inflate
        ) {

        override fun ItemOrderRewardDiscountBinding.bind(item: OrderPriceListItem.RewardDiscountValueName) {
            rewardDiscountLabel.text = item.name
            rewardDiscountValue.text = currencyFormatter.format(item.amount)
            // The click listener is replaced on each bind so that it captures the id of the item
            // now shown, not one from a recycled row.
            if (editableDiscount) {
                removeButton.visibility = View.VISIBLE
                removeButton.setOnClickListener {
                    onRemoveClicked?.invoke(item.id)
                }
            } else {
                // Hiding with GONE also removes the button's space from the row layout.
                removeButton.visibility = View.GONE
            }
        }
    }


}
