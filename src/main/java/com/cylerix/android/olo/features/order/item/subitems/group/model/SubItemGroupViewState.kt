/*
 * Holds what the sub item group screen shows: add-on lists and whether Done is enabled.
 */
package com.cylerix.android.olo.features.order.item.subitems.group.model

import com.cylerix.android.olo.features.order.item.common.model.MenuItemGroupItemList

data class SubItemGroupViewState(
    val addons: List<MenuItemGroupItemList>,
    val isDoneButtonEnabled: Boolean
)
