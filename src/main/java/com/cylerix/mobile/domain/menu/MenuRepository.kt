package com.cylerix.mobile.domain.menu

import java.time.ZonedDateTime

/**
 * Both lookups take an org, a location and a point in time.
 */
interface MenuRepository {
    suspend fun getMenuGroups(
        orgId: String,
        locationId: String,
        dateTime: ZonedDateTime,
        includeFeatured: Boolean,
    ): List<MenuGroup>

    suspend fun getMenuItemDetails(
        orgId: String,
        locationId: String,
        dateTime: ZonedDateTime,
        itemLocationId: MenuItemLocationId,
    ): MenuItem
}
