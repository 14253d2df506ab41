package com.cylerix.mobile.domain.menu

import java.time.ZonedDateTime

/**
 * Both lookups take a merchant, an order type and a point in time.
 */
interface MenuRepository {
    suspend fun getMenuGroups(
        merchantId: String,
        orderTypeId: String,
        dateTime: ZonedDateTime,
        includeAvailability: Boolean,
    ): List<MenuGroup>

    suspend fun getMenuItemDetails(
        merchantId: String,
        orderTypeId: String,
        orderDateTime: ZonedDateTime,
        menuItemLocationId: MenuItemLocationId,
    ): MenuItem
}
