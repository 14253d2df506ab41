/*
 * Shows the order bag as a RecyclerView list that mixes placeholder rows, ordered item rows and
 * reward discount rows. Each item's variant picks a Type, and that Type's ordinal is the view
 * type. onCreateViewHolder turns the view type back into one of three inner holders, and
 * onBindViewHolder hands the item to that holder. The holders format money with the shared
 * currency formatter and send taps to the adapter's nullable listener properties.
 */
package com.cylerix.android.olo.features.order.bag.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.R.style
import com.cylerix.android.olo.databinding.ItemOrderItemElementBinding
import com.cylerix.android.olo.databinding.ItemOrderItemElementPlaceholderBinding
import com.cylerix.android.olo.databinding.ItemOrderRewardDiscountBagBinding
import com.cylerix.android.olo.features.order.bag.model.BagViewState
import com.cylerix.android.olo.features.order.bag.model.BagViewState.OrderListItem
import com.cylerix.android.olo.features.order.bag.model.BagViewState.OrderListItem.OrderBagItem
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import com.cylerix.android.util.text.toText
import unnamed.BagItemClickListener

/**
 * Diffing keys each variant on its own field: a placeholder on its number, a bag item on its order
 * item id, a reward on its name.
 */
class BagAdapter(
    val currencyFormatter: CurrencyFormatter,
) : androidx.recyclerview.widget.ListAdapter<BagViewState.OrderListItem, RecyclerView.ViewHolder>(
    ItemDiffer { item: BagViewState.OrderListItem ->
        when (item) {
            is BagViewState.OrderListItem.Placeholder -> item.number
            is OrderBagItem -> item.orderItem.id
            is BagViewState.OrderListItem.RewardDiscountItem -> item.name
        }
    }
) {

    var onOrderItemEditClickListener: ((BagViewState.OrderListItem.OrderBagItem) -> Unit)? = null
    var onOrderItemDeleteClickListener: ((BagViewState.OrderListItem.OrderBagItem) -> Unit)? = null
    var onOrderItemLongClickListener: ((BagViewState.OrderListItem) -> Unit)? = null
    // This is read through a safe call only when the button is pressed, so it can be set after
    // binding, and null makes the remove button do nothing.
    var onRewardRemoveListener:
            ((BagViewState.OrderListItem.RewardDiscountItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is BagViewState.OrderListItem.Placeholder ->
                Type.PLACEHOLDER
            is OrderBagItem ->
                Type.ORDER_ITEM_BAG
            is BagViewState.OrderListItem.RewardDiscountItem ->
                Type.REWARD
        }.ordinal

    // The unchecked cast relies on onCreateViewHolder having built this holder from the view type
    // of the same position, so the holder's item type matches getItem(position).
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as BaseViewHolder<BagViewState.OrderListItem>).bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (Type.values()[viewType]) {
            Type.PLACEHOLDER ->
                Placeholder(parent)
            Type.ORDER_ITEM_BAG ->
                BagItemViewHolder(parent)
            Type.REWARD ->
                Reward(parent)
        }

    inner class Placeholder(
        parent: ViewGroup
    ) : BindingViewHolder<OrderListItem.Placeholder, ItemOrderItemElementPlaceholderBinding>(
        parent = parent,
        bindingFactory = ItemOrderItemElementPlaceholderBinding::inflate
    )

    inner class Reward(
        parent: ViewGroup
    ) : BindingViewHolder<BagViewState.OrderListItem.RewardDiscountItem, ItemOrderRewardDiscountBagBinding>(
        parent = parent,
        bindingFactory = ItemOrderRewardDiscountBagBinding::inflate
    ) {
        override fun ItemOrderRewardDiscountBagBinding.bind(
            item: BagViewState.OrderListItem.RewardDiscountItem
        ) {
            viewBinding.bagRewardDiscountLabel.text = item.name
            viewBinding.bagRewardDiscountValue.text =
                currencyFormatter.format(item.amount)
            viewBinding.bagRewardRemoveButton.setOnClickListener {
                onRewardRemoveListener?.invoke(item)
            }
        }
    }

    inner class BagItemViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderBagItem, ItemOrderItemElementBinding>(
            parent = parent,
            bindingFactory = ItemOrderItemElementBinding::inflate
        ) {

        /**
         * Lets code that holds this holder reach the adapter that created it.
         */
        val adapter: BagAdapter get() = this@BagAdapter

        override fun ItemOrderItemElementBinding.bind(item: OrderBagItem) {
            viewBinding.bagItemQuantity.text = item.orderItem.quantity.toString()
            viewBinding.bagItemTitle.text = item.orderItem.name
            // Each subtitle becomes text using this view's context, and the results are joined
            // with newlines into a spannable builder whose styling the SpannedString keeps;
            // subtitles a and b show as a above b.
            viewBinding.bagItemSubtitle.text =
                SpannedString(
                    item.orderItem.subtitles.joinTo(
                        buffer =
                        SpannableStringBuilder(),
                        separator = "\n",
                        prefix = "",
                        postfix = "",
                        transform = {
                            it.toText(context)
                        }
                    )
                )
            viewBinding.bagItemSubtitle.isVisible = item.orderItem.addons.isNotEmpty()
            // The row container and the edit button get identical arguments, so both lead to the
            // same handling; the delete button differs only in its first argument.
            viewBinding.bagOrderItemContainer.setOnClickListener(BagItemClickListener(1, this@BagItemViewHolder, item))
            // The long click is reported as consumed when a listener handles it, so releasing
            // the press does not also fire the row click
            viewBinding.bagOrderItemContainer.setOnLongClickListener {
                onOrderItemLongClickListener?.invoke(item) != null
            }
            viewBinding.bagItemEditButton.setOnClickListener(BagItemClickListener(1, this@BagItemViewHolder, item))
            viewBinding.bagItemDeleteButton.setOnClickListener(BagItemClickListener(2, this@BagItemViewHolder, item))
            val notes = item.orderItem.specialRequest
            // A null or empty special request hides the notes view; null also sets its text to
            // empty, while an empty request is still formatted but stays hidden.
            viewBinding.bagItemNotes.isVisible = !notes.isNullOrEmpty()
            viewBinding.bagItemNotes.text = notes?.let { context.getString(R.string.notes, it) }
                ?: ""
            // Each binding writes and shows only one of the two price views: the end view in
            // action mode, the start view otherwise; the hidden one may keep text from an earlier
            // binding.
            val price = currencyFormatter.format(item.orderItem.price)
            if (item.isActionModeActive) {
                viewBinding.bagItemPriceEnd.text = price
            } else {
                viewBinding.bagItemPriceStart.text = price
            }
            // The edit and delete container appears only in action mode.
            viewBinding.bagItemModifyContainer.isVisible = item.isActionModeActive
            viewBinding.bagItemPriceEnd.isVisible = item.isActionModeActive
            viewBinding.bagItemPriceStart.isVisible = !item.isActionModeActive
        }
    }

    // These ordinals are the adapter's view types, so a new list variant needs an entry here and a
    // branch in both getItemViewType and onCreateViewHolder.
    enum class Type {
        ORDER_ITEM_BAG,
        PLACEHOLDER,
        REWARD
    }
}
