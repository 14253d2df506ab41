/*
 * Handles taps and add or remove actions on a multiple-choice sub-item row, with the id picking
 * the branch. Each branch casts the captured fragment to reach its view model. The two click
 * branches either open a nested sub-item group or toggle the row's picked state. Add and remove
 * change the order item's matching group, then notify the watcher with the root order item.
 */
package unnamed

import com.cylerix.android.olo.R
import com.cylerix.android.olo.features.order.item.subitems.multiple.SubItemMultipleChoiceFragment
import com.cylerix.android.olo.features.order.item.subitems.multiple.model.MultipleChoiceSubItemList
import com.cylerix.android.olo.features.order.item.subitems.multiple.navigator.SubItemMultipleChoiceNavigatorImpl
import com.cylerix.android.olo.features.order.item.subitems.multiple.viewmodel.SubItemMultipleChoiceViewModel
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import com.cylerix.android.olo.findSubItem
import com.cylerix.android.olo.findSubItemGroup

class SubItemMultipleChoiceClickHandler : Function1<MultipleChoiceSubItemList, Unit> {
    // Selects the action: 0 = click, 1 = click on element, 2 = add, 3 = remove.
    val id: Int
    /**
     * Must be a SubItemMultipleChoiceFragment; it is cast again in every branch, so a wrong type
     * fails only on invoke.
     */
    val captured: Any

    constructor(id: Int, captured: Any) {
        this.id = id
        this.captured = captured
    }

    override fun invoke(subItemList: MultipleChoiceSubItemList) {
        when (id) {
            0 -> {
                val view: SubItemMultipleChoiceFragment =
                    captured as SubItemMultipleChoiceFragment
                val viewModel: SubItemMultipleChoiceViewModel = view.viewModel
                val navigator: SubItemMultipleChoiceNavigatorImpl = view.navigator
                // Only an unselected row with elements opens its group; a selected row or one with
                // no elements is toggled. Example: isSelected=true and hasElements=true toggles
                // instead of navigating.
                if (!subItemList.isSelected && subItemList.hasElements) {
                    val subItem =
                        viewModel.subItemGroup.findSubItem(subItemList.id)
                    navigator.navigateToSubItemGroup(subItem, viewModel.subItemGroup)
                } else {
                    viewModel.reversePickedState(subItemList)
                }
            }
            1 -> {
                val view: SubItemMultipleChoiceFragment =
                    captured as SubItemMultipleChoiceFragment
                val viewModel: SubItemMultipleChoiceViewModel = view.viewModel
                val navigator: SubItemMultipleChoiceNavigatorImpl = view.navigator
                // Unlike id 0, selection is ignored, so any row with elements navigates and only
                // rows without elements are toggled.
                if (subItemList.hasElements) {
                    val subItem =
                        viewModel.subItemGroup.findSubItem(subItemList.id)
                    navigator.navigateToSubItemGroup(subItem, viewModel.subItemGroup)
                } else {
                    viewModel.reversePickedState(subItemList)
                }
            }
            2 -> {
                val view: SubItemMultipleChoiceFragment =
                    captured as SubItemMultipleChoiceFragment
                val viewModel: SubItemMultipleChoiceViewModel = view.viewModel
                // The group is found in the order item by the displayed group's id, so the change
                // lands on the order item and not on viewModel.subItemGroup.
                val orderItemSubItemGroup: OrderSubItemGroup =
                    viewModel.orderItem.findSubItemGroup(viewModel.subItemGroup.id)
                val orderItemSubItem =
                    orderItemSubItemGroup.findSubItem(subItemList.id)
                orderItemSubItemGroup.subItems.add(orderItemSubItem)
                // The watcher gets rootOrderItem, not the orderItem that was just edited.
                viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.rootOrderItem)
            }
            3 -> {
                val view: SubItemMultipleChoiceFragment =
                    captured as SubItemMultipleChoiceFragment
                val viewModel: SubItemMultipleChoiceViewModel = view.viewModel
                val orderItemSubItemGroup: OrderSubItemGroup =
                    viewModel.orderItem.findSubItemGroup(viewModel.subItemGroup.id)
                val orderItemSubItem =
                    orderItemSubItemGroup.findSubItem(subItemList.id)
                // Removal uses the same two lookups as add, then notifies the watcher the same
                // way.
                orderItemSubItemGroup.subItems.remove(orderItemSubItem)
                viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.rootOrderItem)
            }
            else -> throw NullPointerException()
        }
    }
}
