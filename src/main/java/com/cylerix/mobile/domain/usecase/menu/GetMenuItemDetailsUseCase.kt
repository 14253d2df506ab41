/*
 * Fetches details for one menu item in the context of the current order, which supplies the
 * merchant, order type and date-time, while the caller supplies the item id.
 */
package com.cylerix.mobile.domain.usecase.menu

import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import com.cylerix.mobile.domain.menu.MenuRepository
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

public class GetMenuItemDetailsUseCase(
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val menuRepository: MenuRepository
) {

    public suspend fun run(menuItemLocationId: MenuItemLocationId): MenuItem {
        // Merchant, order type and time are all read from this single orderInfo value.
        val orderInfo = getCurrentOrderUseCase.getOrderInfo()
        val order = orderInfo.order
        // Only the inner dateTime is passed on, not the wrapper held by orderInfo.
        val orderDateTime = orderInfo.orderDateTime.dateTime
        
        return menuRepository.getMenuItemDetails(
            merchantId = order.merchantId,
            orderTypeId = order.orderTypeId,
            orderDateTime = orderDateTime,
            menuItemLocationId = menuItemLocationId
        )
    }
}
