/*
 * Turns the watched order item into view state for one multiple-choice sub-item group, and toggles
 * picks in that group. A collector started in init rebuilds every row from the menu group plus the
 * matching order group each time the watcher's flow emits. reversePickedState edits the order
 * subtree reached from the watcher's latest value, then passes the root back to the watcher, so
 * the screen changes only through that flow.
 */
package com.cylerix.android.olo.features.order.item.subitems.multiple.viewmodel

import com.cylerix.android.olo.deepCopy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.subitems.multiple.model.MultipleChoiceSubItemList
import com.cylerix.android.olo.features.order.item.subitems.multiple.model.SubItemMultipleChoiceViewState
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.menu.SubItemGroup
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.cylerix.android.olo.findParentOrderItem
import com.cylerix.android.olo.hasRequiredSelectionCount
import com.cylerix.android.olo.findSubItemGroup
import com.cylerix.android.olo.deselectAllGroups
import com.cylerix.android.olo.displayedPickedItems
import com.cylerix.android.olo.findSubItem
import com.cylerix.android.olo.selectedElementsCount
import com.cylerix.android.olo.totalPrice

class SubItemMultipleChoiceViewModel(
    val subItemGroup: SubItemGroup,
    val orderItemWatcher: OrderItemWatcher,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    /**
     * Taken once at construction, through deepCopy, from the watcher's value at that moment.
     */
    val initialOrderState = orderItemWatcher.lastValue.deepCopy

    private val _viewState = MutableLiveData<SubItemMultipleChoiceViewState>()
    val viewState: LiveData<SubItemMultipleChoiceViewState> = _viewState

    init {
        // The collector lives as long as viewModelScope; flowOn(main) runs this upstream onEach on
        // the main dispatcher, where LiveData.value may be set.
        orderItemWatcher.orderItemFlow
            .onEach { orderItem ->
                val parentOrderItem = requireNotNull(orderItem.findParentOrderItem(subItemGroup))
                val orderSubItemGroup = parentOrderItem.findSubItemGroup(subItemGroup.id)
                // Computed once per emission and used in every row's enablement checks.
                val selectedCount = orderSubItemGroup.selectedElementsCount

                val list = subItemGroup.subItems.map { menuSubItem ->
                    val orderSubItem = orderSubItemGroup.findSubItem(menuSubItem.id.value)
                    val isChecked = orderSubItem.isPicked
                    val quantityOnHand =
                        if (menuSubItem.useQuantityOnHand) menuSubItem.quantityOnHand else null
                    // Counts the order sub-items whose menuItemId equals this menu id, so repeated
                    // picks of one entry give its quantity.
                    val quantity =
                        orderSubItemGroup.subItems.count { it.menuItemId == menuSubItem.id }
                    // A row stays enabled when min is 0, when it is checked, or while fewer than
                    // max are selected; for example, with max 2 and 2 selected, unchecked rows are
                    // disabled unless min is 0. Add-one is also blocked once quantity reaches
                    // quantityOnHand, for example at 3 of 3.
                    MultipleChoiceSubItemList(
                        id = menuSubItem.id.value,
                        title = menuSubItem.title,
                        pickedItems = orderSubItem.displayedPickedItems,
                        hasElements = menuSubItem.subItemGroups.isNotEmpty() || menuSubItem.modifiersGroup.isNotEmpty(),
                        quantityOnHand = quantityOnHand,
                        isChecked = isChecked,
                        price = orderSubItem.totalPrice,
                        isSelected = isChecked,
                        isEnabled = subItemGroup.min == 0 ||
                                isChecked ||
                                selectedCount < subItemGroup.max,
                        quantity = quantity,
                        isRemoveOneEnabled = quantity > 1,
                        isAddOneEnabled = (subItemGroup.min == 0 || selectedCount < subItemGroup.max) &&
                                !(quantityOnHand != null && quantityOnHand <= quantity)
                    )
                }
                // Throws NoSuchElementException if the parent has no group with this id.
                val currentGroup = parentOrderItem.subItemsGroups.first { it.id == subItemGroup.id }
                _viewState.value = SubItemMultipleChoiceViewState(
                    subItems = list,
                    isDoneButtonEnabled = hasRequiredSelectionCount(
                        currentGroup.selectedElementsCount,
                        subItemGroup.min,
                        subItemGroup.max
                    ),
                    min = subItemGroup.min,
                    max = subItemGroup.max
                )
            }
            .flowOn(dispatcherProvider.main)
            .launchIn(viewModelScope)
    }

    /**
     * Both getters re-read the watcher on every access, so they follow its latest value.
     */
    val rootOrderItem get() = orderItemWatcher.lastValue

    val orderItem get() = requireNotNull(rootOrderItem.findParentOrderItem(subItemGroup))

    fun reversePickedState(item: MultipleChoiceSubItemList) {
        val orderGroup = orderItem.findSubItemGroup(subItemGroup.id)
        val subItem = orderGroup.findSubItem(item.id)
        // Unpicking clears nested group selections and resets quantity to 1 before clearing the
        // flag; picking only sets the flag.
        if (subItem.isPicked) {
            subItem.deselectAllGroups()
            subItem.quantity = 1
            subItem.isPicked = false
        } else {
            subItem.isPicked = true
        }

        // Passes the root, not the nested item, to the watcher after the in-place edit.
        orderItemWatcher.notifyOrderItemUpdate(rootOrderItem)
    }
}
