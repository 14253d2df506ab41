/*
 * sends a clicked bag row to the bag view model, where the id fixed at construction picks edit (0)
 * or delete (1), and the fragment's navigator and presenters are read at click time
 */
package unnamed

import com.cylerix.android.olo.features.order.bag.BagFragment
import com.cylerix.android.olo.features.order.bag.model.BagViewState

class BagOrderItemClickHandler(private val id: Int, private val target: Any) :
   Function1<BagViewState.OrderListItem.OrderBagItem, Unit> {

   override fun invoke(item: BagViewState.OrderListItem.OrderBagItem) {
      // the cast comes before the id check, so a wrong target fails here for any id, while unknown
      // ids throw NullPointerException
      val fragment = target as BagFragment
      when (id) {
         0 -> {
            val viewModel = fragment.viewModel
            val navigator = fragment.navigator
            viewModel.onOrderItemEditClicked(item, navigator)
         }
         1 -> {
            val viewModel = fragment.viewModel
            val navigator = fragment.navigator
            val toastMessagePresenter = fragment.toastMessagePresenter
            val dialogMessagePresenter = fragment.dialogMessagePresenter
            viewModel.onOrderItemDeleteClicked(item, dialogMessagePresenter, toastMessagePresenter, navigator)
         }
         else -> throw NullPointerException()
      }
   }
}
