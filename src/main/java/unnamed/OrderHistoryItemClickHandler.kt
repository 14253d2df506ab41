/*
 * handles clicks on order history rows for an OrderHistoryListFragment. Id 0 starts a reorder
 * behind a warning, id 1 opens order details, and id 2 flips a row's expanded state inside the
 * Success view state. Any other id throws NullPointerException.
 */
package unnamed

import com.cylerix.android.olo.features.order.history.list.OrderHistoryListFragment
import com.cylerix.android.olo.features.order.history.list.model.HistoryOrderListItem
import com.cylerix.android.olo.features.order.history.list.model.OrderHistoryViewState

class OrderHistoryItemClickHandler(private val id: Int, private val target: Any) :
   Function1<HistoryOrderListItem, Unit> {

   override fun invoke(item: HistoryOrderListItem) {
      val fragment = target as OrderHistoryListFragment
      when (id) {
         0 -> {
            val viewModel = fragment.viewModel
            val navigator = fragment.navigator
            // requireNotNull throws when there is no current order, an empty bag gets the reorder
            // warning and a filled one the replace-items warning, and each warning carries a
            // follow-up action built with variant 0 or 1
            val currentOrderInfo = requireNotNull(viewModel.currentOrderInfo)
            if (currentOrderInfo.order.items.isEmpty()) {
               navigator.showReorderWarning(OrderHistoryListReorderAction(0, viewModel, navigator, item))
            } else {
               navigator.showReplaceItemsInBagWarning(OrderHistoryListReorderAction(1, viewModel, navigator, item))
            }
         }
         1 -> {
            // the view model is looked up before navigating
            fragment.viewModel
            val navigator = fragment.navigator
            navigator.navigateToOrderDetails(item.id)
         }
         2 -> {
            // toggles the "show more" state of the clicked order
            val viewModel = fragment.viewModel
            // a null current state is written back as null, and an Error state is kept unchanged
            viewModel._viewState.value = viewModel.viewState.value?.let { current ->
               when (current) {
                  is OrderHistoryViewState.Success -> {
                     // copies the row with isShowMoreOpen flipped, and because rows are matched by
                     // equality, every row equal to the clicked item is replaced
                     val updatedItem = HistoryOrderListItem(
                        item.id, item.title, item.date, item.price, item.itemList, !item.isShowMoreOpen
                     )
                     OrderHistoryViewState.Success(
                        current.ordersHistoryList.map { if (it == item) updatedItem else it }
                     )
                  }
                  OrderHistoryViewState.Error -> current
               }
            }
         }
         else -> throw NullPointerException()
      }
   }
}
