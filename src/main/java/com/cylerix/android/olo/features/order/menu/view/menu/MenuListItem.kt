/*
 * Defines the closed set of rows a menu list can show, each passing a string id built from its own
 * key field to the base class.
 */
package com.cylerix.android.olo.features.order.menu.view.menu

import androidx.annotation.StringRes
import com.cylerix.mobile.domain.menu.MenuGroupId
import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import java.math.BigDecimal

sealed class MenuListItem(val id: String) {
    object PreviousOrdersRow : MenuListItem("Previous Orders")

    /**
     * Its id is the menu group id's value, the same as a CategoryRow built for that group.
     */
    data class FeatureGallery(
        val menuGroupId: MenuGroupId,
        val items: List<FeatureMenuItem>
    ) : MenuListItem(menuGroupId.value)

    /**
     * Its id is the resource number as text, so title rows with the same resource but different
     * tags share an id; scrollToCategory matches tag against a category id.
     */
    data class TitleRow(
        @StringRes val titleResId: Int,
        val tag: Any? = null
    ) : MenuListItem(titleResId.toString())

    data class CategoryRow(
        val menuGroupId: MenuGroupId,
        val name: String
    ) : MenuListItem(menuGroupId.value)

    data class MenuItem(
        val menuGroupId: MenuGroupId,
        val menuItemId: MenuItemId,
        val menuItemLocationId: MenuItemLocationId,
        val title: String,
        val subtitle: String,
        val price: BigDecimal,
        val imageUrl: String?
    ) : MenuListItem(menuItemId.value)

    /**
     * Its id is the number as text, so number 3 gives id "3".
     */
    data class CategoryPlaceholder(val number: Int) : MenuListItem(number.toString())
}
