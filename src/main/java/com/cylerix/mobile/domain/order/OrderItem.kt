/*
 * Base type for an ordered menu item that builds its display text from its modifiers and
 * sub-items. Subclasses hold isPicked, and the display getters recompute their text on every read.
 */
package com.cylerix.mobile.domain.order

import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import java.math.BigDecimal

abstract class OrderItem(
    open val menuItemId: MenuItemId,
    menuItemLocationId: MenuItemLocationId,
    open val name: String,
    open val price: BigDecimal,
    open var quantity: Int,
    isPicked: Boolean,
    open val modifiersGroups: List<OrderItemModifierGroup>,
    open val subItemsGroups: List<OrderSubItemGroup>
) {

    /**
     * Kept by the subclasses; the constructor's isPicked and menuItemLocationId are not kept as
     * properties here.
     */
    abstract var isPicked: Boolean

    /**
     * Joins the two texts with ", " after dropping empty ones, e.g. modifiers "Cheese" and no
     * sub-items gives "Cheese" rather than "Cheese, ".
     */
    val displayItems get() =
        listOf(displayModifiers, displaySubItems).filter { it.isNotEmpty() }.joinToString()

    /**
     * Lists every modifier name across all groups, whatever their isPicked value.
     */
    val displayModifiers: String get() =
        modifiersGroups.flatMap { it.modifiers }.joinToString { it.name }

    /**
     * Wraps each sub-item's own displayItems in brackets, e.g. sub-item "Fries" with "Salt" gives
     * "Fries (Salt)".
     */
    val displaySubItems: String get() =
        subItemsGroups.flatMap { it.subItems }
            .joinToString { subItem ->
                if (subItem.displayItems.isEmpty()) subItem.name else "${subItem.name} (${subItem.displayItems})"
            }
}
