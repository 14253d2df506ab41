/*
 * Forwards clicks on an order history row to one of the adapter's three optional callbacks, more,
 * view details or reorder, chosen by id, and passes the row's item cast to HistoryOrderListItem.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.order.history.list.adapter.OrderHistoryAdapter
import com.cylerix.android.olo.features.order.history.list.model.HistoryOrderListItem

class OrderHistoryItemClickListener(
    val id: Int,
    val holder: Any,
    val extra: Any?,
    val item: Any
) : View.OnClickListener {
    /**
     * Ids outside 0 to 2 throw NullPointerException, and an unset callback makes the click do
     * nothing.
     */
    override fun onClick(it: View) {
      when (id) {
        0 -> {
            (holder as OrderHistoryAdapter.OrderHistoryViewHolder).adapter.onMoreClickListener?.invoke(item as HistoryOrderListItem)
        }
        1 -> {
            (holder as OrderHistoryAdapter.OrderHistoryViewHolder).adapter.onViewDetailsClickListener?.invoke(item as HistoryOrderListItem)
        }
        2 -> {
            (holder as OrderHistoryAdapter.OrderHistoryViewHolder).adapter.onReorderClickListener?.invoke(item as HistoryOrderListItem)
        }
        else -> throw NullPointerException()
      }
    }
}
