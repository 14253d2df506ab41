/*
 * Builds the rows for one sub-item group in which a single option is picked, once, at
 * construction. It takes the watcher's latest order, finds the order item that owns this group,
 * and pairs each menu sub-item with its entry in the order to get the picked text, the price and
 * the picked flag. The resulting list goes into LiveData for the screen to observe. Nothing in
 * this class sets it again after init.
 */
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
import com.cylerix.android.olo.displayedPickedItems
import com.cylerix.android.olo.findParentOrderItem
import com.cylerix.android.olo.findSubItem
import com.cylerix.android.olo.findSubItemGroup
import com.cylerix.android.olo.totalPrice

class SubItemSingleChoiceViewModel(
    val subItemGroup: SubItemGroup,
    val orderItemWatcher: OrderItemWatcher
) :
    ViewModel() {

    val _viewState = MutableLiveData<SingleChoiceSubItemViewState>()
    val viewState: LiveData<SingleChoiceSubItemViewState> = _viewState

    /**
     * value is set synchronously, so the view model must be created on the main thread.
     */
    init {
        val orderItem = getOrderItem()

        val orderSubItemGroup = orderItem.findSubItemGroup(subItemGroup.id)

        // The rows keep the order of subItemGroup.subItems, one row per menu sub-item, so an empty
        // group gives an empty list.
        val listItem = subItemGroup.subItems.map { subItem ->
            val orderSubItem = orderSubItemGroup.findSubItem(subItem.id.value)
            ChoiceAddonItemList(
                subItem.id.value,
                subItem.title,
                orderSubItem.displayedPickedItems,
                orderSubItem.totalPrice,
                // the item has further choices when it has sub item groups or modifiers
                subItem.subItemGroups.isNotEmpty() || subItem.modifiersGroup.isNotEmpty(),
                orderSubItem.isPicked,
                true
            )
        }

        _viewState.value = SingleChoiceSubItemViewState(listItem)
    }

    fun getOrderItem(): OrderItem {
        // requireNotNull throws IllegalArgumentException when no order item owns this group, so
        // construction fails unless the watcher already holds a matching order.
        return requireNotNull(orderItemWatcher.lastValue.findParentOrderItem(subItemGroup))
    }

}
