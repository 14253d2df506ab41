/*
 * Dispatches clicks on the menu item details screen by branch id: 0 removes one unit, 1 adds one
 * unit and 2 adds the item to the bag. The target is cast to MenuItemDetailsFragment on each
 * click, and its view model does the work. Adding to the bag needs the current view state to be
 * Success, writes a copy showing progress into the view model's mutable state, then calls the view
 * model's handler. An unknown id throws NullPointerException.
 */
package unnamed

import android.view.View

import com.cylerix.android.olo.features.order.item.details.MenuItemDetailsFragment
import com.cylerix.android.olo.features.order.item.details.MenuItemDetailsNavigator
import com.cylerix.android.olo.features.order.item.details.model.MenuItemDetailsViewState
import com.cylerix.android.olo.features.order.item.details.viewmodel.MenuItemDetailsViewModel

class MenuItemDetailsClickListener(
    val branchId: Int,
    val target: Any,
) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (branchId) {
            2 -> {
                val fragment: MenuItemDetailsFragment = target as MenuItemDetailsFragment
                val viewModel: MenuItemDetailsViewModel = fragment.viewModel
                val navigator: MenuItemDetailsNavigator = fragment.navigator
                val value = viewModel.viewState.value
                // Any other state, null included, throws IllegalStateException naming the required
                // and actual classes, and a null value shows up as the text null in the message.
                if (value !is MenuItemDetailsViewState.Success) {
                    throw IllegalStateException("Required\n" + MenuItemDetailsViewState.Success::class.java.name +
                        "\nbut was\n" + value?.javaClass?.name + "\ninstead")
                }
                val success: MenuItemDetailsViewState.Success = value
                // Marks the bag as busy before the add-to-bag request starts.
                viewModel._viewState.value = success.copy(orderBag = success.orderBag.copy(isAddToBagProgressVisible = true))
                // The view model's handler keeps the Success state from before the progress was
                // set, not the loading copy written above; failures of the request reach it.
                viewModel.onAddToBagClicked(success, navigator)
            }

            0 -> {
                val viewModel: MenuItemDetailsViewModel = (target as MenuItemDetailsFragment).viewModel
                viewModel.onRemoveOneClicked()
            }
            1 -> {
                val viewModel: MenuItemDetailsViewModel = (target as MenuItemDetailsFragment).viewModel
                viewModel.onAddOneClicked()
            }
            else -> throw NullPointerException()
        }
    }
}
