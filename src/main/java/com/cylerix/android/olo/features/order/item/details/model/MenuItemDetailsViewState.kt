/*
 * Models the menu item details screen as either a Success carrying display fields, addon groups
 * and bag controls, or the Error object. The companion's from builds a Success from a MenuItem and
 * two optional order items. menuMainItemInOrder drives the addons, quantity, total price and which
 * bag buttons are enabled. orderMainItem only picks EDIT or ADD mode. With no menuMainItemInOrder,
 * every bag button is disabled and placeholders stand in for the addons.
 */
package com.cylerix.android.olo.features.order.item.details.model

import androidx.annotation.StringRes
import com.cylerix.android.olo.features.order.item.common.model.MenuItemGroupItemList
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.order.OrderMainItem
import java.math.BigDecimal
import com.cylerix.android.olo.areRequirementsFulfilled
import com.cylerix.android.olo.totalPrice

sealed class MenuItemDetailsViewState {

    data class Success(
        val title: String,
        val subtitle: String,
        val price: BigDecimal,
        val imageUrl: String?,
        val addons: List<MenuItemGroupItemList>,
        val orderBag: OrderBag,
    ) : MenuItemDetailsViewState() {

        /**
         * Yields an empty Success whose default OrderBag has quantity 1, zero total, all controls
         * disabled and ADD mode.
         */
        constructor() : this("", "", BigDecimal.ZERO, null, emptyList(), OrderBag())

        data class OrderBag(
            val quantity: Int = 1,
            val totalPrice: BigDecimal = BigDecimal.ZERO,
            val quantityOnHand: Int? = null,
            val isRemoveOneEnabled: Boolean = false,
            val isAddOneEnabled: Boolean = false,
            val isAddToBagEnabled: Boolean = false,
            val isAddToBagProgressVisible: Boolean = false,
            val bagMode: Mode = Mode.ADD,
        )

        enum class Mode(
            @StringRes val bagTextRes: Int,
        ) {
            EDIT(R.string.edit_item),
            ADD(R.string.add_to_bag),
        }
    }

    object Error : MenuItemDetailsViewState()

    companion object {
        fun from(
            menuItem: MenuItem,
            menuMainItemInOrder: OrderMainItem?,
            orderMainItem: OrderMainItem?,
        ): Success {
            // With an order item, groups are built from it, and a special-request entry holding
            // its notes is appended when notes are enabled; otherwise three indexed placeholders
            // fill the list.
            val addons = when {
                menuMainItemInOrder != null -> {
                    MenuItemGroupItemList.from(
                        menuMainItemInOrder,
                        menuItem.subItemGroups,
                        menuItem.modifiersGroup
                    ) + if (menuItem.isNotesEnabled) {
                        listOf(MenuItemGroupItemList.SpecialRequestItemList(menuMainItemInOrder.notes))
                    } else {
                        emptyList()
                    }
                }
                else -> {
                    List(3) { index -> MenuItemGroupItemList.Placeholder(index) }
                }
            }

            return Success(
                title = menuItem.title,
                subtitle = menuItem.subtitle,
                price = menuItem.price,
                imageUrl = menuItem.imageUrl,
                addons = addons,
                orderBag = Success.OrderBag(
                    quantity = menuMainItemInOrder?.quantity ?: 1,
                    totalPrice = menuMainItemInOrder?.totalPrice ?: menuItem.price,
                    quantityOnHand = menuItem.quantityOnHand,
                    isRemoveOneEnabled = menuMainItemInOrder != null && menuMainItemInOrder.quantity > 1,
                    isAddOneEnabled = when {
                        menuMainItemInOrder == null -> false
                        // When stock is tracked, adding stops once quantity reaches
                        // quantityOnHand, e.g. 3 of 3 disables it while 2 of 3 allows it.
                        menuItem.useQuantityOnHand -> menuMainItemInOrder.quantity < menuItem.quantityOnHand
                        else -> true
                    },
                    isAddToBagEnabled = menuMainItemInOrder != null && menuMainItemInOrder.areRequirementsFulfilled(
                        menuItem
                    ),
                    bagMode = when {
                        // EDIT depends only on orderMainItem being non-null, not on
                        // menuMainItemInOrder.
                        orderMainItem != null -> Success.Mode.EDIT
                        else -> Success.Mode.ADD
                    },
                )
            )
        }
    }
}
