/*
 * Routes clicks on a bag row to the adapter's edit or delete callback, picked by the id given at
 * construction; the holder and item are stored untyped and cast to their concrete types only when
 * a click arrives.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.order.bag.adapter.BagAdapter
import com.cylerix.android.olo.features.order.bag.model.BagViewState

class BagItemClickListener(
    val id: Int,
    val holder: Any,
    val item: Any
) : View.OnClickListener {
    /**
     * Ids other than 0 to 2 throw NullPointerException, and an unset callback makes the click do
     * nothing.
     */
    override fun onClick(it: View) {
      when (id) {
        0 -> {
        }
        1 -> {
            (holder as BagAdapter.BagItemViewHolder).adapter.onOrderItemEditClickListener?.invoke(item as BagViewState.OrderListItem.OrderBagItem)
        }
        2 -> {
            (holder as BagAdapter.BagItemViewHolder).adapter.onOrderItemDeleteClickListener?.invoke(item as BagViewState.OrderListItem.OrderBagItem)
        }
        else -> throw NullPointerException()
      }
    }
}
