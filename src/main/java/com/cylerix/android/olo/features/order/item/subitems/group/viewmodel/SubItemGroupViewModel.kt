/*
 * Turns the order item watcher's stream into view state for one sub item group screen. On each
 * emission it finds the entry for menuItem in the root order. It builds add-on lists from that
 * entry and from the menu item's sub item groups and modifier groups, and sets the Done flag from
 * areRequirementsFulfilled.
 */
package com.cylerix.android.olo.features.order.item.subitems.group.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.common.model.MenuItemGroupItemList
import com.cylerix.android.olo.features.order.item.subitems.group.model.SubItemGroupViewState
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.SubItemGroup

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import com.cylerix.android.olo.findOrderItem
import com.cylerix.android.olo.deepCopy
import com.cylerix.android.olo.areRequirementsFulfilled

class SubItemGroupViewModel(
    val subItemGroup: SubItemGroup,
    val menuItem: MenuItem,
    val orderItemWatcher: OrderItemWatcher,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    private val _viewState = MutableLiveData<SubItemGroupViewState>()
    val viewState: LiveData<SubItemGroupViewState> = _viewState

    /**
     * A stored property, set once at construction from deepCopy of the watcher's last value.
     */
    val initialOrderState = rootOrderItem.deepCopy

    /**
     * Runs on the main dispatcher, which setting LiveData.value requires, and stops when
     * viewModelScope is cancelled.
     */
    init {
        orderItemWatcher.orderItemFlow.onEach { orderMainItem ->
            val orderItem = requireNotNull(orderMainItem.findOrderItem(menuItem))
            _viewState.value = SubItemGroupViewState(
                addons = MenuItemGroupItemList.from(
                    orderItem,
                    menuItem.subItemGroups,
                    menuItem.modifiersGroup
                ),
                isDoneButtonEnabled = orderItem.areRequirementsFulfilled(menuItem)
            )
        }
            .launchIn(viewModelScope + dispatcherProvider.main)
    }

    fun getOrderItem() = requireNotNull(rootOrderItem.findOrderItem(menuItem))

    /**
     * This is a getter, so each access reads the watcher's current lastValue.
     */
    val rootOrderItem get() = orderItemWatcher.lastValue
}
