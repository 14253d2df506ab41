/*
 * Reconciles the current order with live menu stock. It loads availability-aware menu items for
 * the order's merchant, order type and time, removes order lines whose menu item is absent or out
 * of stock, and lowers quantities that exceed stock on hand. It returns what was cut, so callers
 * can tell the user.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.menu.MenuRepository
import com.cylerix.mobile.domain.order.OrderMainItem
import kotlinx.coroutines.flow.first

class RemoveUnavailableOrderItemsUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val removeItemsFromOrderUseCase: RemoveItemsFromOrderUseCase,
    private val editOrderItemUseCase: EditOrderItemUseCase,
    private val menuRepository: MenuRepository
) {
    suspend fun run(): List<OrderMainItem> {
        val currentOrder = orderWatcher.orderFlow.first()
        val menuItems = menuRepository
            .getMenuGroups(
                merchantId = currentOrder.order.merchantId,
                orderTypeId = currentOrder.order.orderTypeId,
                dateTime = currentOrder.orderDateTime.dateTime,
                includeAvailability = true
            )
            .flatMap { it.items }
            .filter { !it.useQuantityOnHand || it.quantityOnHand > 0 }

        val missingItems = currentOrder.order.items.filter { orderItem ->
            menuItems.none { menuItem -> menuItem.id == orderItem.menuItemId }
        }

        val excessiveItems = currentOrder.order.items.filter { orderItem ->
            val menuItem = menuItems.firstOrNull { menuItem -> menuItem.id == orderItem.menuItemId }
            // A matching menu item is required, so no line lands in both lists.
            menuItem != null
                && menuItem.useQuantityOnHand
                && menuItem.quantityOnHand < orderItem.quantity
        }

        // Both lists come from the same snapshot of the order, taken before any removal or edit.
        removeItemsFromOrderUseCase.run(missingItems)

        excessiveItems.forEach { excessiveOrderItem ->
            menuItems
                .firstOrNull { menuItem -> menuItem.id == excessiveOrderItem.menuItemId }
                ?.let { excessiveMenuItem ->
                    editOrderItemUseCase.run(excessiveOrderItem.copy(
                        quantity = minOf(excessiveOrderItem.quantity, excessiveMenuItem.quantityOnHand)
                    ))
                }
        }

        // Reports only the amount cut: a line ordered at 5 with 2 on hand is edited to 2 and
        // returned with quantity 3.
        val excessiveRemovedItems = excessiveItems.mapNotNull { excessiveOrderItem ->
            menuItems
                .firstOrNull { menuItem -> menuItem.id == excessiveOrderItem.menuItemId }
                ?.let { excessiveMenuItem ->
                    excessiveOrderItem.copy(quantity = excessiveOrderItem.quantity - excessiveMenuItem.quantityOnHand)
                }
        }

        return missingItems + excessiveRemovedItems
    }
}
