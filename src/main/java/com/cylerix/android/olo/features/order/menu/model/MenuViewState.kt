/*
 * The menu screen's result is either the category ribbon entries together with the menu rows, or a
 * single Error with no details.
 */
package com.cylerix.android.olo.features.order.menu.model

import com.cylerix.android.olo.features.order.menu.view.categoryribbon.MenuCategoryListItem
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem

sealed class MenuViewState {
    data class Success(
        val menuCategories: List<MenuCategoryListItem>,
        val menuListItems: List<MenuListItem>
    ) : MenuViewState()
    object Error : MenuViewState()
}
