/*
 * Turns one menu modifier group into the rows of a multiple-choice screen and toggles the picks a
 * user makes in it. The init block collects the watcher's order flow. On each emission it looks up
 * the matching group inside the current order, decides whether more picks are allowed, and
 * publishes the rebuilt rows with their min/max validity to viewState. reversePickedState edits
 * the order's modifier in place and hands the root item back to the watcher, so the rows are
 * rebuilt only when the watcher emits again. The menu group supplies the rows and limits, while
 * the order group supplies what is picked.
 */
package com.cylerix.android.olo.features.order.item.modifiers.multiple.viewmodel

import com.cylerix.android.olo.deepCopy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.modifiers.multiple.model.ModifiersItemList
import com.cylerix.android.olo.features.order.item.modifiers.multiple.model.ModifiersMultipleChoiceViewState
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.order.OrderMainItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.cylerix.android.olo.deselectAllOptions
import com.cylerix.android.olo.findParentOrderItem
import com.cylerix.android.olo.hasRequiredSelectionCount
import com.cylerix.android.olo.findModifierGroup
import com.cylerix.android.olo.findModifier
import com.cylerix.android.olo.findModifier

class ModifiersMultipleChoiceViewModel(
    val modifierGroup: ModifierGroup,
    val orderItemWatcher: OrderItemWatcher,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    /**
     * Written only from the flow collector in init; viewState exposes it read-only.
     */
    private val _viewState = MutableLiveData<ModifiersMultipleChoiceViewState>()
    val viewState: LiveData<ModifiersMultipleChoiceViewState> = _viewState

    /**
     * Taken once during construction from the watcher's latest value; it is declared above init,
     * so it is read before the collector is launched.
     */
    val initialOrderState: OrderMainItem = getRootOrderItem().deepCopy

    init {
        // flowOn puts the upstream, including onEach, on the main dispatcher, which setting
        // LiveData.value requires; launchIn ties the collection to viewModelScope, so it stops
        // when the view model is cleared.
        orderItemWatcher
            .orderItemFlow
            .onEach { order ->
                val modifierGroup = requireNotNull(order.findParentOrderItem(modifierGroup))
                    .findModifierGroup(modifierGroup.id)

                // used to check if we can select more modifiers on this group
                val selectedModifiersCount = modifierGroup.modifiers.filter { !it.isWithDefaultModifiers }
                    .count { it.isPicked }
                // The local modifierGroup above is the order-side group and shadows the property,
                // so this.modifierGroup is the menu group. A max of 0 means no upper limit. With
                // max = 3, two picks give 2 < 3 and more are allowed; a third pick blocks further
                // picks except on rows already selected.
                val canSelectMore = this.modifierGroup.max == 0 ||
                        selectedModifiersCount < this.modifierGroup.max

                val orderItemsList = mutableListOf<ModifiersItemList>()
                // Unavailable modifiers are dropped. Grouping by isWithDefaultModifier with
                // reverseOrder puts the true key first, so included ingredients come before the
                // choosable section, and a key with no modifiers adds no title row.
                this.modifierGroup.modifiers
                    .filter {
                        it.isAvailable
                    }.groupBy {
                        it.isWithDefaultModifier
                    }
                    .toSortedMap(reverseOrder())
                    .forEach { (isDefaultModifiers, modifiers) ->
                        val subItems = if (isDefaultModifiers) {
                            listOf(
                                ModifiersItemList.DefaultModifierTitle(
                                    R.string.included_ingredients
                                )
                            ) + modifiers.map {
                                // Each row reads the picked option from the matching order
                                // modifier; with none picked, the row shows an empty option title
                                // and a zero price.
                                val modifier = modifierGroup.findModifier(it.id.value)
                                val selected = modifier.options.firstOrNull { option -> option.isPicked }
                                ModifiersItemList.DefaultModifier(
                                    it.id,
                                    it.title,
                                    selected?.title.orEmpty(),
                                    selected?.price ?: BigDecimal.ZERO,
                                    // if more than 1 option exists
                                    modifier.options.size > 1
                                )
                            }
                        } else {
                            listOf(
                                ModifiersItemList.MultipleChoiceTitle(
                                    this.modifierGroup.min,
                                    this.modifierGroup.max
                                )
                            ) + modifiers.map {
                                val modifier = modifierGroup.findModifier(it.id.value)
                                val selected = modifier.options.firstOrNull { option -> option.isPicked }
                                //either we have option or it is just a simple modifier
                                val isSelected = modifier.isPicked || selected != null
                                // Choice-list groups show the menu's choiceListPrice whether or
                                // not anything is picked; other groups show the picked option's
                                // price, or null when none is picked.
                                val price = when {
                                    this.modifierGroup.isChoiceList -> it.choiceListPrice
                                    else -> selected?.price
                                }

                                ModifiersItemList.MultipleChoiceModifier(
                                    it.id,
                                    it.title,
                                    selected?.title,
                                    price,
                                    // if more than 1 option exists and modifier group is not a choice list
                                    !this.modifierGroup.isChoiceList &&
                                            it.options.size > 1,
                                    isSelected,
                                    // if item in stock inside the restaurant and we can select more
                                    // or user already selected it (so he can un-select it)
                                    (canSelectMore || isSelected)
                                            && it.inStock
                                            && it.isAvailable
                                )
                            }
                        }
                        orderItemsList.addAll(subItems)
                    }
                // Validity counts only the selected choosable rows built above, so
                // default-ingredient rows and unavailable modifiers never count toward min and
                // max.
                val selectedSize = orderItemsList
                    .filterIsInstance<ModifiersItemList.MultipleChoiceModifier>()
                    .count { it.isSelected }
                val modifierGroupValidCount = selectedSize.hasRequiredSelectionCount(
                    min = this.modifierGroup.min, max = this.modifierGroup.max
                )
                // A new state object replaces the old one on every emission, carrying the full row
                // list, the validity flag and the group limits.
                _viewState.value = ModifiersMultipleChoiceViewState(
                    orderItemsList,
                    modifierGroupValidCount,
                    min = this.modifierGroup.min,
                    max = this.modifierGroup.max
                )
            }.flowOn(dispatcherProvider.main).launchIn(viewModelScope)
    }

    /**
     * Returns the watcher's latest root order item; both the collector's lookups and
     * reversePickedState start from it.
     */
    fun getRootOrderItem() = orderItemWatcher.lastValue

    /**
     * Finds the order-side modifier matching the tapped row by id and flips its picked state;
     * requireNotNull throws if the parent order item of the menu group cannot be found.
     */
    fun reversePickedState(orderItem: ModifiersItemList.MultipleChoiceModifier) {
        val modifierGroup = requireNotNull(getRootOrderItem().findParentOrderItem(modifierGroup))
            .findModifierGroup(modifierGroup.id)
            .findModifier(orderItem.id)

        modifierGroup.apply {
            // Unpicking first calls deselectAllOptions, so the options are handled before isPicked
            // turns false; picking only sets the flag.
            if (isPicked) {
                deselectAllOptions()
            }
            isPicked = !isPicked
        }

        // inform
        orderItemWatcher.notifyOrderItemUpdate(getRootOrderItem())
    }
}
