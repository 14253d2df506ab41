/*
 * Runs the menu item details screen: it loads the full menu item, builds an editable order item
 * from it (new, or restored from a saved order item when editing), and publishes a view state for
 * each change. Every change goes through orderItemWatcher: loadData and the quantity buttons push
 * updates into it, and the collector started in init turns each emission into a view state. On add
 * to bag, the watcher's last order item is pruned to its picked add-ons and passed to the edit or
 * add use case. Failures reach an Error state or navigator dialogs through coroutine exception
 * handlers.
 */
package com.cylerix.android.olo.features.order.item.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.details.MenuItemDetailsNavigator
import com.cylerix.android.olo.features.order.item.details.model.MenuItemDetailsViewState
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.SubItemGroup
import com.cylerix.mobile.domain.order.ExceededMaxOrderAmountException
import com.cylerix.mobile.domain.order.OrderItem
import com.cylerix.mobile.domain.order.OrderItemModifier
import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import com.cylerix.mobile.domain.order.OrderItemModifierOption
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderSubItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import com.cylerix.mobile.domain.usecase.menu.GetMenuItemDetailsUseCase
import com.cylerix.mobile.domain.usecase.order.AddItemToOrderUseCase
import com.cylerix.mobile.domain.usecase.order.EditOrderItemUseCase
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import com.cylerix.android.olo.findSubItemGroup
import com.cylerix.android.olo.selectOptionAndDeselectOthers
import com.cylerix.android.olo.findSubItem

/**
 * menuItem is a var because loadData replaces it with the detailed item, and the init collector
 * reads it on each emission.
 */
class MenuItemDetailsViewModel(
  var menuItem: MenuItem,
  val editOrderItem: OrderMainItem?,
  val getMenuItemDetailsUseCase: GetMenuItemDetailsUseCase,
  val editOrderItemUseCase: EditOrderItemUseCase,
  val addItemToOrderUseCase: AddItemToOrderUseCase,
  val orderItemWatcher: OrderItemWatcher,
  val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl(),
) : ViewModel() {

  internal val _viewState: MutableLiveData<MenuItemDetailsViewState> = MutableLiveData()
  val viewState: LiveData<MenuItemDetailsViewState> = _viewState

  init {
    // Each emitted order item replaces the whole view state, so the initial load and quantity
    // changes all reach the UI here.
    orderItemWatcher.orderItemFlow
      .onEach { orderItem ->
        _viewState.value = MenuItemDetailsViewState.from(menuItem, orderItem, editOrderItem)
      }
      .launchIn(viewModelScope + dispatcherProvider.main)
    loadData()
  }

  fun onAddOneClicked() {
    viewModelScope.launch(dispatcherProvider.main) {
      // The amount is recomputed from the unit price: price 4.50 at quantity 2 gives quantity 3
      // and amount 13.50.
      orderItemWatcher.lastValue
        .let { orderItem ->
          val totalQuantity = orderItem.quantity + 1

          orderItemWatcher.notifyOrderItemUpdate(
            quantity = totalQuantity,
            amount = orderItem.price.multiply(totalQuantity.toBigDecimal())
          )
        }
    }
  }

  fun onRemoveOneClicked() {
    viewModelScope.launch(dispatcherProvider.main) {
      // Quantity 3 at price 4.50 becomes 2 with amount 9.00.
      orderItemWatcher.lastValue
        .let { orderItem ->
          val totalQuantity = orderItem.quantity - 1

          orderItemWatcher.notifyOrderItemUpdate(
            quantity = totalQuantity,
            amount = orderItem.price.multiply(totalQuantity.toBigDecimal())
          )
        }
    }
  }

  fun onAddToBagClicked(
    state: MenuItemDetailsViewState.Success,
    navigator: MenuItemDetailsNavigator,
  ) {
    // Any failure inside the launch below skips navigator.goBack; the handler republishes the
    // caller's Success state with add to bag disabled, then shows a dialog.
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
      Timber.w(exception, "Failed to add Item")
      _viewState.value = state.copy(
        orderBag = state.orderBag.copy(isAddToBagEnabled = false)
      )
      when (exception) {
        is ExceededMaxOrderAmountException -> navigator.showOrderMaximumReachedDialog()
        else -> {
          // Only a null exception message falls back to the generic string resource.
          exception.message?.let { navigator.showErrorDialog(it) }
            ?: navigator.showErrorDialog(R.string.menu_item_details_error_add_item)
        }
      }
    }

    viewModelScope.launch(context = dispatcherProvider.main + exceptionHandler) {
      // filterAllPickedAddons changes this order item's lists in place before it is sent.
      orderItemWatcher.lastValue.let { orderItem ->
        filterAllPickedAddons(orderItem)
        if (editOrderItem != null) {
          editOrderItemUseCase.run(orderItem)
        } else {
          addItemToOrderUseCase.run(orderItem)
        }
        navigator.goBack()
      }
    }
  }

  /**
   * Modifier groups keep only picked modifiers and sub-item groups keep only picked sub items;
   * each remaining sub item is pruned the same way.
   */
  fun filterAllPickedAddons(orderItem: OrderItem) {
    orderItem.modifiersGroups.forEach { orderItemModifierGroup ->
      with(orderItemModifierGroup.modifiers) {
        // remove all "Not picked modifiers"
        retainAll { modifier ->
          when {
            modifier.isPicked.not() -> false

            // first throws NoSuchElementException when no option is picked, and
            // onAddToBagClicked's handler turns that into an error dialog.
            orderItemModifierGroup.isChoiceList.not()
              && modifier.isWithDefaultModifiers -> {
              // If it's not a choice list and has defaults,
              // keep it only when its picked option has a non-empty id
              modifier.options.first { option ->
                option.isPicked
              }.id.value.isNotEmpty()
            }

            else -> true
          }
        }
      }
    }

    orderItem.subItemsGroups.forEach { subItemGroup ->
      with(subItemGroup.subItems) {
        // remove all "Not picked sub item"
        retainAll { subItem -> subItem.isPicked }

        // Runs after retainAll, so unpicked sub items are never visited.
        forEach { subItem ->
          // recall for modifiers and sub items
          filterAllPickedAddons(subItem)
        }
      }
    }
  }

  fun loadData() {
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
      Timber.w(e, "fail to load menu item details")
      _viewState.value = MenuItemDetailsViewState.Error
    }

    // A failure in the fetch or the mapping sets Error through the handler, and the watcher is not
    // notified.
    viewModelScope.launch(context = dispatcherProvider.main + exceptionHandler) {
      _viewState.value =
        MenuItemDetailsViewState.from(menuItem, null, editOrderItem)
      // Everything below maps this detailed item, not the one passed to the constructor.
      menuItem = getMenuItemDetailsUseCase.run(menuItem.locationId)

      // When editing, the saved item keeps fields such as id, quantity and notes but gets groups
      // mapped from the full menu; a new item starts at quantity 1 with amount equal to one unit
      // price.
      val orderItem = editOrderItem?.copy(
        modifiersGroups = mapModifiers(menuItem.modifiersGroup),
        subItemsGroups = mapSubItems(menuItem.subItemGroups)
      )
        ?: OrderMainItem(
          id = "",
          menuItemId = menuItem.id,
          menuItemLocationId = menuItem.locationId,
          name = menuItem.title,
          price = menuItem.price,
          quantity = 1,
          notes = "",
          displayAmount = BigDecimal.ZERO,
          itemSummaryDisplayAmount = BigDecimal.ZERO,
          amount = menuItem.price,
          createdDateTime = null,
          modifiersGroups = mapModifiers(menuItem.modifiersGroup),
          subItemsGroups = mapSubItems(menuItem.subItemGroups)
        )

      // The receiver is the saved item and the argument is the new one, so saved choices overwrite
      // menu defaults before the notify below sends the first order item.
      editOrderItem?.let {
        it.setModifiersPicked(orderItem)
        it.setSubItemsPicked(orderItem)
      }
      orderItemWatcher.notifyOrderItemUpdate(orderItem)
    }
  }

  /**
   * Option picks start from option.isDefault, and a modifier is picked exactly when it has
   * defaults. Example: a group where one of two available modifiers has defaults gets
   * isRollupPricing true with that modifier picked.
   */
  fun mapModifiers(modifierGroups: List<ModifierGroup>): List<OrderItemModifierGroup> {
    return modifierGroups.map { modifierGroup ->
      val modifiers = modifierGroup.modifiers
        .filter { modifier -> modifier.isAvailable }
        .map { modifier ->
          val options = modifier.options
            .map { option ->
              OrderItemModifierOption(
                id = option.id,
                title = option.title,
                price = option.price,
                isPicked = option.isDefault
              )
            }

          OrderItemModifier(
            id = modifier.id,
            name = modifier.title,
            groupItemId = modifier.groupItemId,
            choiceListPrice = modifier.choiceListPrice,
            choiceOptionId = modifier.choiceOptionId,
            isPicked = modifier.isWithDefaultModifier,
            isWithDefaultModifiers = modifier.isWithDefaultModifier,
            options = options
          )
        }

      OrderItemModifierGroup(
        id = modifierGroup.id,
        name = modifierGroup.title,
        isRollupPricing = modifiers.any { modifier -> modifier.isPicked },
        isChoiceList = modifierGroup.isChoiceList,
        isPicked = false,
        groupId = modifierGroup.groupId,
        modifiers = modifiers.toMutableList()
      )
    }
  }

  /**
   * Every sub item starts unpicked with an empty id and quantity 1, and its nested groups are
   * mapped recursively.
   */
  fun mapSubItems(subItemGroups: List<SubItemGroup>): List<OrderSubItemGroup> {
    return subItemGroups.map { subItemGroup ->
      OrderSubItemGroup(
        id = subItemGroup.id,
        groupId = subItemGroup.groupId,
        name = subItemGroup.title,
        isRollupPricing = subItemGroup.isRollupPricing,
        isPicked = false,
        subItems = subItemGroup.subItems
          .map { subItem ->
            OrderSubItem(
              id = "",
              menuItemId = subItem.id,
              menuItemLocationId = subItem.locationId,
              name = subItem.title,
              price = subItem.price,
              quantity = 1,
              isPicked = false,
              modifiersGroups = mapModifiers(subItem.modifiersGroup),
              subItemsGroups = mapSubItems(subItem.subItemGroups)
            )
          }
          .toMutableList()
      )
    }
  }

  /**
   * For each saved modifier, marks the matching group (by id) and modifier (by groupItemId) as
   * picked; the saved modifier's picked option (or else its first option) is used as the selection.
   */
  fun OrderItem.setModifiersPicked(editOrderItem: OrderItem) {
    // Here editOrderItem is the parameter, the target item, not the constructor property. A saved
    // modifier without a matching group or groupItemId in the target is skipped.
    this.modifiersGroups.forEach { orderGroup ->
      orderGroup.modifiers.forEach { orderModifier ->
        (editOrderItem.modifiersGroups.firstOrNull { group -> group.id == orderGroup.id })
          ?.apply {
            isPicked = true
            modifiers
              .firstOrNull { modifier -> orderModifier.groupItemId == modifier.groupItemId }
              ?.apply {
                isPicked = true
                (orderModifier.options.firstOrNull { option -> option.isPicked }
                  ?: orderModifier.options.firstOrNull())?.id?.value?.let { selectedOption ->
                  selectOptionAndDeselectOthers(selectedOption)
                }
              }
          }
      }
    }
  }

  fun OrderItem.setSubItemsPicked(orderItem: OrderItem) {
    // The receiver is the saved item and orderItem is the target built by mapSubItems; saved sub
    // items are matched by menuItemId.
    this.subItemsGroups.forEach { subItemGroup ->
      val selectedSubItemGroup = orderItem.findSubItemGroup(subItemGroup.id).apply {
        isPicked = true
      }

      // Example: the saved group holds two entries for menu item X. The first takes the target's
      // unpicked X, removes it and appends a picked copy carrying the saved id. The second finds
      // no unpicked X, so a fresh copy is appended, leaving two picked X entries.
      subItemGroup.subItems.forEach { orderSubItem ->
        val selectedSubItem = selectedSubItemGroup.subItems
          .firstOrNull { item ->
            orderSubItem.menuItemId == item.menuItemId && item.isPicked.not()
          }
          ?.let { item ->
            selectedSubItemGroup.subItems.remove(item)
              .also {
                selectedSubItemGroup.subItems +=
                  item.copy(
                    id = orderSubItem.id,
                    isPicked = true
                  )
              }
            // The entry taken out of the list is what the nested calls below receive.
            item
          }
          ?: selectedSubItemGroup.findSubItem(orderSubItem.menuItemId.value)
            .copy(id = orderSubItem.id, isPicked = true)
            .let { item ->
              val subItemsSubGroups =
                item.subItemsGroups.map { subItemsSubGroup ->
                  subItemsSubGroup.copy(
                    subItems = subItemsSubGroup.subItems
                      .groupBy { groupSubItem -> groupSubItem.menuItemId }
                      .map { entry -> entry.value.first().copy(id = "", isPicked = false) }
                      .toMutableList()
                  )
                }
              // The nested sub-item lists of this copy are cut to one unpicked, id-less entry per
              // menuItemId, so entries added by earlier picks are not carried into it.
              val newSubItem = item.copy(subItemsGroups = subItemsSubGroups)
              selectedSubItemGroup.subItems.add(newSubItem)
              newSubItem
            }

        // Recurses with the saved sub item as the source and the chosen target entry as the
        // destination.
        orderSubItem.setModifiersPicked(selectedSubItem)
        orderSubItem.setSubItemsPicked(selectedSubItem)
      }
    }
  }
}
