/*
 * Fetches menu groups and item details from OloMerchantRestService and maps the responses to
 * domain types, sending the order time as an ISO offset date-time string.
 */
package com.cylerix.olo.data.repository

import com.cylerix.mobile.domain.menu.MenuGroup
import com.cylerix.mobile.domain.menu.MenuGroupId
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import com.cylerix.mobile.domain.menu.MenuRepository
import com.cylerix.olo.data.network.service.OloMerchantRestService
import com.cylerix.android.olo.toDomain
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class RemoteMenuRepository(
    private val oloRestService: OloMerchantRestService
) : MenuRepository {

    override suspend fun getMenuGroups(
        id: String,
        orderType: String,
        orderDateTime: ZonedDateTime,
        asap: Boolean
    ): List<MenuGroup> {
        val menuGroups = oloRestService.getMenuGroups(
            id,
            orderType,
            orderDateTime.format(dateTimeFormatter),
            asap
        )
        // A group whose menuItems is null gets an empty item list instead of failing.
        return menuGroups.map { group ->
            MenuGroup(
                MenuGroupId(group.id),
                group.name,
                group.position,
                group.menuItems?.map { menuItem -> menuItem.toDomain() }.orEmpty()
            )
        }
    }

    override suspend fun getMenuItemDetails(
        id: String,
        orderType: String,
        orderDateTime: ZonedDateTime,
        itemId: MenuItemLocationId
    ): MenuItem {
        // The item id comes before the order type here, unlike the argument order in
        // getMenuGroups, and no asap flag is sent.
        val olo = oloRestService.getMenuItemDetails(
            id,
            itemId.value,
            orderType,
            orderDateTime.format(dateTimeFormatter)
        )

        return olo.toDomain()
    }

    companion object {

        /**
         * ISO_OFFSET_DATE_TIME drops the zone id, so 10:15:30 in Europe/Paris in December is sent
         * as 2011-12-03T10:15:30+01:00, unlike the zoned formatter in OrderPreferenceStore.
         */
        private val dateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    }
}
