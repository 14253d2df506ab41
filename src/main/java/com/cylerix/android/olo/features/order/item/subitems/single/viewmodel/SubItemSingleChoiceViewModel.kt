package com.cylerix.android.olo.features.order.item.subitems.single.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylerix.android.olo.R
import com.cylerix.android.olo.features.order.item.common.model.ChoiceAddonItemList
import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.subitems.single.model.SingleChoiceSubItemViewState
import com.cylerix.mobile.domain.menu.SubItemGroup
import com.cylerix.mobile.domain.order.OrderItem

/**
 * Builds its whole state once, in init, from the watcher's value at construction time.
 */
class SubItemSingleChoiceViewModel(
    val subItemGroup: SubItemGroup,
    val orderItemWatcher: OrderItemWatcher
) :
    ViewModel() {

    val _viewState = MutableLiveData<SingleChoiceSubItemViewState>()
    val viewState: LiveData<SingleChoiceSubItemViewState> = _viewState

    /**
     * State is set synchronously, so viewState already has a value before anything observes it.
     */
    init {
        val orderItem = getOrderItem()

        val orderSubItemGroup = R.style.findSubItemGroup(orderItem, subItemGroup.id)

        // Rows keep the order of subItemGroup.subItems.
        val listItem = subItemGroup.subItems.map { subItem ->
            val orderSubItem = R.style.findSubItem(orderSubItemGroup, subItem.id.value)
            ChoiceAddonItemList(
                subItem.id.value,
                subItem.title,
                R.style.getDisplayedPickedItems(orderSubItem),
                R.style.getTotalPrice(orderSubItem),
                // the item has further choices when it has sub item groups or modifiers
                subItem.subItemGroups.isNotEmpty() || subItem.modifiersGroup.isNotEmpty(),
                orderSubItem.isPicked,
                true
            )
        }

        // Later changes in the watcher are not reflected, because this runs only once.
        _viewState.value = SingleChoiceSubItemViewState(listItem)
    }

    /**
     * Throws IllegalArgumentException when no parent order item is found, which also aborts
     * construction.
     */
    fun getOrderItem(): OrderItem {
        return requireNotNull(R.style.findParentOrderItem(orderItemWatcher.lastValue, subItemGroup))
    }

}
