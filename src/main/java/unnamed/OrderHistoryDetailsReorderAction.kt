/*
 * Starts a reorder from the order history details screen through the view model, passing it the
 * navigator held since construction.
 */
package unnamed

import com.cylerix.android.olo.features.order.history.details.navigator.OrderHistoryDetailsNavigator
import com.cylerix.android.olo.features.order.history.details.viewmodel.OrderHistoryDetailsViewModel

internal class OrderHistoryDetailsReorderAction(
    val id: Int,
    private val viewModel: OrderHistoryDetailsViewModel,
    private val navigator: OrderHistoryDetailsNavigator,
) : () -> Unit {

    override fun invoke() {
        when (id) {
            // Ids 0 and 1 make the identical call, so either id starts the same reorder.
            0 -> viewModel.reorder(navigator)
            1 -> viewModel.reorder(navigator)
            else -> throw NullPointerException()
        }
    }
}
