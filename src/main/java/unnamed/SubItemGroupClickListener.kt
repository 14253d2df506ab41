/*
 * Confirms or cancels the choice of a sub-item in a group of the order being built. Confirming (id
 * 0) records the choice in the live order item tree, publishes the root item to the order item
 * watcher and navigates back; cancelling (id 1) publishes the initial order state and pops. The
 * group's max decides both how the choice is recorded and where navigation returns.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.R
import com.cylerix.android.olo.features.order.item.subitems.group.SubItemGroupFragment
import com.cylerix.android.olo.deselectAllGroups
import com.cylerix.android.olo.findSubItemGroup
import com.cylerix.android.olo.findParentOrderItem

class SubItemGroupClickListener(
    val id: Int,
    val fragment: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
      when (id) {
        0 -> {
            val viewModel = (fragment as SubItemGroupFragment).viewModel
            val navigator = fragment.navigator
            // With max 1 the group works as a single choice: among its sub-items only the one
            // whose menuItemId matches the viewed menu item stays picked, and every other one is
            // unpicked and has all its groups deselected.
            if (viewModel.subItemGroup.max == 1) {
                val modifierGroup = requireNotNull(viewModel.rootOrderItem.findParentOrderItem(viewModel.subItemGroup)).findSubItemGroup(
                    viewModel.subItemGroup.id
                )
                modifierGroup.isPicked = true

                modifierGroup.subItems.forEach { subItem ->
                    var isPicked = false
                    if (subItem.menuItemId == viewModel.menuItem.id) {
                        isPicked = true
                    } else {
                        subItem.deselectAllGroups()
                    }
                    subItem.isPicked = isPicked
                }
            } else {
                // Otherwise only the current item is marked picked, and its siblings keep their
                // flags.
                viewModel.getOrderItem().isPicked = true
            }

            viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.rootOrderItem)

            /// navigation after selection
            if (viewModel.subItemGroup.max == 1) {
                // Goes back to the menu item details when the chosen item is the root order item,
                // and otherwise to the enclosing sub-item group.
                if (viewModel.rootOrderItem == viewModel.getOrderItem()) {
                    navigator.navigateBackToMenuItemDetails()
                } else {
                    navigator.navigateBackToSubItemGroup()
                }
            } else {
                navigator.navController.popBackStack()
            }
        }
        1 -> {
            val viewModel = (fragment as SubItemGroupFragment).viewModel
            val navigator = fragment.navigator
            viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.initialOrderState)
            navigator.navController.popBackStack()
        }
        else -> throw NullPointerException()
      }
    }
}
