/*
 * Closes a multiple-choice modifier screen by saving or discarding. Saving (id 0) copies each
 * on-screen selection into the matching modifier of the live order item tree, marks the group
 * picked, publishes the root item to the order item watcher and pops the screen; discarding (id 1)
 * publishes the initial order state instead, then pops.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.R
import com.cylerix.android.olo.features.order.item.modifiers.multiple.ModifiersMultipleChoiceFragment
import com.cylerix.android.olo.features.order.item.modifiers.multiple.model.ModifiersItemList
import com.cylerix.android.olo.findModifier
import com.cylerix.android.olo.findModifierGroup
import com.cylerix.android.olo.findParentOrderItem

class ModifiersMultipleChoiceClickListener2(
    val id: Int,
    val fragment: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
      when (id) {
        0 -> {
            val viewModel = (fragment as ModifiersMultipleChoiceFragment).viewModel
            val navigator = fragment.navigator
            // requireNotNull throws IllegalArgumentException if the group's parent item is missing
            // from the tree or the view state is still null, before any flag is changed.
            val parentItem = requireNotNull(viewModel.getRootOrderItem().findParentOrderItem(viewModel.modifierGroup))
            val state = requireNotNull(viewModel.viewState.value)
            val modifierGroup = parentItem.findModifierGroup(viewModel.modifierGroup.id)
            modifierGroup.isPicked = true
            // Only multiple-choice entries are copied, and each modifier's picked flag is set to
            // the on-screen selection, so unchecked modifiers are cleared as well.
            state.modifiers
                .filterIsInstance<ModifiersItemList.MultipleChoiceModifier>()
                .forEach { modifierItem ->
                    modifierGroup.findModifier(modifierItem.id).let { item ->
                        item.isPicked = modifierItem.isSelected
                    }
                }

            navigator.let {
                // The watcher is notified before the pop, so the previous screen sees the updated
                // item.
                viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.getRootOrderItem())
                it.navController.popBackStack()
            }
        }
        1 -> {
            val viewModel = (fragment as ModifiersMultipleChoiceFragment).viewModel
            val navigator = fragment.navigator
            viewModel.orderItemWatcher.notifyOrderItemUpdate(viewModel.initialOrderState)
            navigator.navController.popBackStack()
        }
        else -> throw NullPointerException()
      }
    }
}
