/*
 * Starts a reorder of a single history list item through the view model. The navigator and the
 * item are fixed at construction rather than read when the action is invoked.
 */
package unnamed

import com.cylerix.android.olo.features.order.history.list.model.HistoryOrderListItem
import com.cylerix.android.olo.features.order.history.list.navigator.OrderHistoryListNavigator
import com.cylerix.android.olo.features.order.history.list.viewmodel.OrderHistoryListViewModel

internal class OrderHistoryListReorderAction(
    val id: Int,
    private val viewModel: OrderHistoryListViewModel,
    private val navigator: OrderHistoryListNavigator,
    private val item: HistoryOrderListItem,
) : () -> Unit {

    override fun invoke() {
        when (id) {
            // Ids 0 and 1 run the same reorder call with the same item.
            0 -> viewModel.reorder(navigator, item)
            1 -> viewModel.reorder(navigator, item)
            else -> throw NullPointerException()
        }
    }
}
