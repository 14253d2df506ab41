/*
 * Models the feature menu's list entries, real menu items and numbered placeholders, each with a
 * string id taken from the menu item id's value or the placeholder's number.
 */
package com.cylerix.android.olo.features.order.menu.view.menu

import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import java.math.BigDecimal

sealed class FeatureMenuItem(val id: String) {
    data class MenuItem(
        val menuItemId: MenuItemId,
        val menuItemLocationId: MenuItemLocationId,
        val title: String,
        val subtitle: String,
        val price: BigDecimal,
        val imageUrl: String?,
    ) : FeatureMenuItem(menuItemId.value)

    data class Placeholder(val number: Int) : FeatureMenuItem(number.toString())
}
