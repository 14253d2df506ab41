/*
 * Renders a list of past orders in a RecyclerView. Each row shows the order's title, its formatted
 * date and price, and one inflated line per ordered item. The item lines are cut to the first
 * three unless the item's isShowMoreOpen flag is set. Every bind attaches an
 * OrderHistoryItemClickListener, tagged 0, 1 or 2, to each of the three buttons, passing it the
 * holder, the binding and the bound item.
 */
package com.cylerix.android.olo.features.order.history.list.adapter

import com.cylerix.android.util.text.setText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cylerix.android.olo.databinding.ItemHistoricalOrderBinding
import com.cylerix.android.olo.features.order.history.list.model.HistoryOrderListItem
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R

import kotlin.math.min

import unnamed.OrderHistoryItemClickListener

/**
 * Rows are matched across list updates by their id property, which is handed to ItemDiffer.
 */
class OrderHistoryAdapter(
    val currencyFormatter: CurrencyFormatter,
    val dateTimeFormatter: DateTimeFormatters
) : ListAdapter<HistoryOrderListItem, RecyclerView.ViewHolder>(
    ItemDiffer(HistoryOrderListItem::id)
) {
    var onMoreClickListener: ((HistoryOrderListItem) -> Unit)? = null
    var onViewDetailsClickListener: ((HistoryOrderListItem) -> Unit)? = null
    var onReorderClickListener: ((HistoryOrderListItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderHistoryViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns an OrderHistoryViewHolder for every
        // viewType.
        val vh = holder as OrderHistoryViewHolder
        // bind is an extension declared inside the holder, so the holder must be in scope as the
        // receiver to call it on its binding.
        with(vh) { viewBinding.bind(getItem(position)) }
    }

    inner class OrderHistoryViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HistoryOrderListItem, ItemHistoricalOrderBinding>(parent, ItemHistoricalOrderBinding::inflate) {

        /**
         * Lets code that holds only the view holder, such as the click listeners built in bind,
         * reach the enclosing adapter.
         */
        val adapter: OrderHistoryAdapter get() = this@OrderHistoryAdapter

        override fun ItemHistoricalOrderBinding.bind(item: HistoryOrderListItem) {
            val context = itemView.context
            orderHistoryItemType.setText(item.title)
            // A null date sets the text to null, which leaves the date view empty.
            orderHistoryItemDate.text = item.date?.let { dateTimeFormatter.dateMonthDayYear.format(it) }
            orderHistoryItemPrice.text = currencyFormatter.format(item.price)

            val orderItemList = orderHistoryItemContainer
            // Recycled holders still hold the previous item's lines, so without this clear they
            // would pile up across binds.
            orderItemList.removeAllViews()

            // When collapsed, only the first three items are shown
            val listToDisplay = if (item.isShowMoreOpen) item.itemList
            else item.itemList.subList(0, min(item.itemList.size, 3))

            listToDisplay.forEach { orderItem ->
                LayoutInflater.from(itemView.context).inflate(
                    R.layout.view_simple_order_item,
                    orderHistoryItemContainer,
                    false
                ).apply {
                    // The !! throws if view_simple_order_item lacks either id.
                    findViewById<TextView>(R.id.simpleItemQuantity)!!.text = orderItem.quantity.toString()
                    findViewById<TextView>(R.id.simpleItemTitle)!!.text = orderItem.title
                }.also {
                    orderItemList.addView(it)
                }
            }

            // With 5 items collapsed, 3 lines show and the button reads view_more_elements with 2.
            // Expanded, all 5 show and it reads show_less. With 3 or fewer items it is hidden.
            if (item.itemList.size > 3) {
                orderHistoryItemViewMore.visibility = View.VISIBLE
                orderHistoryItemViewMore.text = if (item.isShowMoreOpen) context.getString(R.string.show_less)
                else context.getString(R.string.view_more_elements, item.itemList.size - 3)
            } else {
                orderHistoryItemViewMore.visibility = View.GONE
            }

            // Setting the listeners on every bind replaces the old ones, so a recycled row acts on
            // the item it now shows.
            orderHistoryItemViewMore.setOnClickListener(OrderHistoryItemClickListener(0, this@OrderHistoryViewHolder, this, item))
            orderHistoryItemViewDetailsButton.setOnClickListener(OrderHistoryItemClickListener(1, this@OrderHistoryViewHolder, this, item))
            orderHistoryItemReorderButton.setOnClickListener(OrderHistoryItemClickListener(2, this@OrderHistoryViewHolder, this, item))
        }
    }

    companion object {
    }
}
