/*
 * Builds the option list for one modifier of a modifier group from the order item held by the
 * watcher. At construction it finds the matching order-item modifier by going from the root item
 * to the group's parent item, then to the group and the modifier. It then publishes one row per
 * menu option through viewState. The state is built once, and this class does not observe later
 * watcher updates.
 */
package com.cylerix.android.olo.features.order.item.modifiers.options.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylerix.android.olo.features.order.item.common.model.ChoiceAddonItemList
import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.modifiers.options.model.ModifierOptionsViewState
import com.cylerix.android.olo.findModifier
import com.cylerix.android.olo.findModifierGroup
import com.cylerix.android.olo.findParentOrderItem
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.order.OrderItem
import com.cylerix.mobile.domain.order.OrderItemModifier
import com.cylerix.mobile.domain.order.OrderMainItem

class ModifierOptionsViewModel(
    val modifierGroup: ModifierGroup,
    val modifier: Modifier,
    val orderItemWatcher: OrderItemWatcher,
) : ViewModel() {

    private val _viewState = MutableLiveData<ModifierOptionsViewState>()
    val viewState: LiveData<ModifierOptionsViewState> = _viewState

    init {
        val orderItemModifier = getOrderItemModifier()
        val modifierOptionsViewState = ModifierOptionsViewState(
            options = modifier.options.map { modifierOption ->
                val orderItemModifierOption = orderItemModifier.options.first { modifierOption.id == it.id }
                ChoiceAddonItemList(
                    id = modifierOption.id.value,
                    title = modifierOption.title,
                    price = modifierOption.price,
                    isSelected = orderItemModifierOption.isPicked,
                    isEnabled = modifier.inStock && modifier.isAvailable
                )
            }
        )

        _viewState.value = modifierOptionsViewState
    }

    fun getOrderItem(): OrderItem {
        // requireNotNull throws IllegalArgumentException when no parent order item is found for
        // the group.
        return requireNotNull(getRootOrderItem().findParentOrderItem(modifierGroup))
    }

    fun getOrderItemModifier(): OrderItemModifier {
        return requireNotNull(getOrderItem().findModifierGroup(modifierGroup.id).findModifier(modifier.id.value))
    }

    fun getRootOrderItem(): OrderMainItem {
        return orderItemWatcher.lastValue
    }
}
