/*
 * Handles cancel and confirm on the multiple-choice sub item screen, with capture0 as its
 * fragment. Both branches publish an order item through the view model's orderItemWatcher, then
 * pop the back stack: id 0 republishes the state saved before editing, id 1 first writes the view
 * state's selection into the current item. Other ids throw.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.deselectAllGroups
import com.cylerix.android.olo.features.order.item.subitems.multiple.SubItemMultipleChoiceFragment
import com.cylerix.android.olo.findParentOrderItem
import com.cylerix.android.olo.findSubItem
import com.cylerix.android.olo.findSubItemGroup

class SubItemMultipleChoiceClickListener(
    val id: Int,
    val capture0: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val fragment = capture0 as SubItemMultipleChoiceFragment
                val viewModel = fragment.viewModel
                val navigator = fragment.navigator
                // Restore the order item as it was before editing
                viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.initialOrderState)
                navigator.navController.popBackStack()
            }
            1 -> {
                val fragment = capture0 as SubItemMultipleChoiceFragment
                val viewModel = fragment.viewModel
                val navigator = fragment.navigator
                // Each requireNotNull throws IllegalArgumentException if the watcher has no value,
                // the parent item is not found, or the view state is empty, so confirming needs
                // all three.
                val orderMainItem = requireNotNull(viewModel.orderItemWatcher.lastValue)
                val orderItem = requireNotNull(orderMainItem.findParentOrderItem(viewModel.subItemGroup))
                val viewState = requireNotNull(viewModel.viewState.value)
                val subItemGroup = orderItem.findSubItemGroup(viewModel.subItemGroup.id)
                subItemGroup.isPicked = true
                // Copy the selection from the view state into the order's sub items
                for (subItem in viewState.subItems) {
                    val orderSubItem = subItemGroup.findSubItem(subItem.id)
                    if (subItem.isSelected) {
                        orderSubItem.quantity = subItem.quantity
                        orderSubItem.isPicked = true
                    } else {
                        // An unselected sub item is fully reset: quantity back to 1 and its nested
                        // groups deselected, not just unpicked.
                        orderSubItem.quantity = 1
                        orderSubItem.deselectAllGroups()
                        orderSubItem.isPicked = false
                    }
                }
                // The mutated main item is published once after the loop; e.g. two selected sub
                // items with quantities 2 and 3 reach listeners in the same update.
                viewModel.orderItemWatcher.notifyOrderItemUpdate(orderMainItem)
                navigator.navController.popBackStack()
            }
            else -> throw NullPointerException()
        }
    }
}
