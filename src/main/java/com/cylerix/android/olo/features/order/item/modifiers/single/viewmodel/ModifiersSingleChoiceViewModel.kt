/*
 * Builds the view state for one modifier group's choice list, once, in init. It reads the current
 * order item from the watcher, finds the matching group there and counts its picked modifiers.
 * Each available menu modifier is then merged with the order's pick state into one row.
 */
package com.cylerix.android.olo.features.order.item.modifiers.single.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylerix.android.olo.features.order.item.common.model.ChoiceAddonItemList
import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.modifiers.single.model.ModifiersSingleChoiceViewState
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.order.OrderItem
import com.cylerix.android.olo.findModifierGroup
import com.cylerix.android.olo.findParentOrderItem
import com.cylerix.android.olo.findModifier

class ModifiersSingleChoiceViewModel(
    val modifierGroup: ModifierGroup,
    val orderItemWatcher: OrderItemWatcher,
) : ViewModel() {

    private val _viewState = MutableLiveData<ModifiersSingleChoiceViewState>()
    val viewState: LiveData<ModifiersSingleChoiceViewState> = _viewState

    init {
        // getOrderItem throws IllegalArgumentException when no parent order item is found, so
        // construction fails.
        val orderItem = getOrderItem()
        val modifierGroupFromOrderItem = orderItem.findModifierGroup(modifierGroup.id)
        val selectedChoices = modifierGroupFromOrderItem.modifiers.count { it.isPicked }

        val hasRemaining = when {
            // A max of 0 means no upper limit; with max 2, one pick leaves room and two picks do
            // not.
            modifierGroup.max != 0 -> selectedChoices < modifierGroup.max
            else -> true
        }

        val allowMultiAttachment = when {
            // With min 1 and max 1, rows stay enabled after a pick, so another row can replace the
            // choice.
            modifierGroup.min == 1 && modifierGroup.max == 1 -> true
            else -> hasRemaining
        }

        val item = modifierGroup.modifiers.filter { it.isAvailable }.map { modifierArg ->
            val modifier = modifierGroupFromOrderItem.findModifier(modifierArg.id.value)

            // A row counts as selected when the modifier or any of its options is picked.
            val isPicked = if (modifier.isPicked) {
                true
            } else {
                modifier.options.any {
                    it.isPicked
                }
            }

            val selectedOption = modifier.options.find { it.isPicked }

            ChoiceAddonItemList(
                id = modifierArg.id.value,
                title = modifierArg.title,
                pickedItems = selectedOption?.title,
                price = when {
                    // Choice lists show the modifier's own list price and never open sub-options;
                    // other groups show the picked option's price, or null.
                    modifierGroup.isChoiceList -> modifierArg.choiceListPrice
                    else -> selectedOption?.price
                },
                hasElements = when {
                    modifierGroup.isChoiceList -> false
                    modifierArg.options.isEmpty() -> false
                    else -> true
                },
                isSelected = isPicked,
                isEnabled = when {
                    // For example, with max 2 and two picks, only the picked in-stock rows stay
                    // enabled.
                    modifierArg.isAvailable.not() -> false
                    else -> (isPicked || allowMultiAttachment) && modifierArg.inStock
                }
            )
        }

        _viewState.value = ModifiersSingleChoiceViewState(
            modifiers = item
        )
    }

    fun getOrderItem(): OrderItem =
        requireNotNull(orderItemWatcher.lastValue.findParentOrderItem(modifierGroup))

}
