/*
 * Handles the email-receipt and reorder buttons of the order history details screen. Reorder does
 * not act right away: it shows one of two warnings through the navigator and hands it an
 * OrderHistoryDetailsReorderAction that holds the view model and navigator, with an id telling
 * which warning it was made for.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.order.history.details.OrderHistoryDetailsFragment
import com.cylerix.android.olo.features.order.history.details.viewmodel.OrderHistoryDetailsViewModel

class OrderHistoryDetailsClickListener(
    val id: Int,
    val fragment: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
      when (id) {
        0 -> {
            val viewModel = (fragment as OrderHistoryDetailsFragment).viewModel
            viewModel.onEmailReceiptClicked(fragment.messagePresenter)
        }
        1 -> {
            val viewModel = (fragment as OrderHistoryDetailsFragment).viewModel
            val navigator = fragment.navigator
            // An order with no items gets the reorder warning, and any other order gets the
            // replace-items-in-bag warning.
            when {
                viewModel.currentOrderInfo.order.items.isEmpty() -> {
                    // reorder() runs inside the callback given to the warning, not right away, and
                    // goes to the bag once the order is rebuilt.
                    navigator.showReorderWarning(OrderHistoryDetailsReorderAction(0, viewModel, navigator))
                }
                else -> {
                    navigator.showReplaceItemsInBagWarning(OrderHistoryDetailsReorderAction(1, viewModel, navigator))
                }
            }
        }
        else -> throw NullPointerException()
      }
    }
}
