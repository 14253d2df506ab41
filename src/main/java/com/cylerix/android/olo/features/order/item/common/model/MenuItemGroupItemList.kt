/*
 * Models the rows of an item's add-on list and builds them from menu and order data. from sorts
 * the menu's sub-item and modifier groups by position. It matches each one by id with the order
 * item's group of the same kind, and takes the required flag and range from the menu and the
 * picked summary and cost from the order. Each kind of row builds its id from its own prefix, so
 * rows of different kinds never collide. Rows with the same prefix stay apart only if their keys
 * differ.
 */
package com.cylerix.android.olo.features.order.item.common.model

import com.cylerix.android.olo.costAmplification
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.ModifierGroupId
import com.cylerix.mobile.domain.menu.SubItemGroup
import com.cylerix.mobile.domain.menu.SubItemsGroupId
import com.cylerix.mobile.domain.order.OrderItem
import java.math.BigDecimal

/**
 * Rows of the item details and sub-item group lists: the add-on groups of an order item, the
 * special request row, or a placeholder while the item loads. Rows are diffed by id.
 */
sealed class MenuItemGroupItemList {

    /**
     * Used as the diffing key, so it must be unique within a list and stable across updates of the
     * same row.
     */
    abstract val id: String

    data class Placeholder(val index: Int) : MenuItemGroupItemList() {
        /**
         * The index keeps placeholders apart; for example, index 2 gives "placeholder-2".
         */
        override val id: String get() = "placeholder-$index"
    }

    /**
     * A group of add-ons. pickedItems and costAmplification are null until the group is picked.
     */
    sealed class AddonItemList : MenuItemGroupItemList() {
        abstract val title: String
        /**
         * In rows built by from, this is true exactly when the menu group's min is above zero.
         */
        abstract val isRequired: Boolean
        abstract val pickedItems: String?
        abstract val min: Int
        abstract val max: Int
        /**
         * Null both when the order item has no group with this id and when its group is not
         * picked.
         */
        abstract val costAmplification: BigDecimal?
    }

    data class SubItemGroupItemList(
        val subItemGroupId: SubItemsGroupId,
        override val title: String,
        override val isRequired: Boolean,
        override val pickedItems: String?,
        override val min: Int,
        override val max: Int,
        override val costAmplification: BigDecimal?,
    ) : AddonItemList() {
        /**
         * For example, a value of 7 gives "subitems-7", which never equals a modifier row's
         * "modifiers-7".
         */
        override val id: String get() = "subitems-${subItemGroupId.value}"
    }

    data class ModifierGroupItemList(
        val modifierGroupId: ModifierGroupId,
        override val title: String,
        override val isRequired: Boolean,
        override val pickedItems: String?,
        override val min: Int,
        override val max: Int,
        override val costAmplification: BigDecimal?,
    ) : AddonItemList() {
        override val id: String get() = "modifiers-${modifierGroupId.value}"
    }

    data class SpecialRequestItemList(val notes: String?) : MenuItemGroupItemList() {
        /**
         * The id is constant, so a list with two special request rows would give both the same
         * diffing key.
         */
        override val id: String get() = "special-request"
    }

    companion object {
        /**
         * One row per group of the menu item, sub-item groups first, each kind in menu position
         * order. The order item's group with the same id gives what is picked in it.
         */
        fun from(
            orderItem: OrderItem,
            subItemGroups: List<SubItemGroup>,
            modifierGroups: List<ModifierGroup>,
        ): List<MenuItemGroupItemList> {
            // sortedBy is stable, so groups with equal positions keep their input order. When the
            // order item has no group with this id, orderGroup is null.
            val subItemRows = subItemGroups.sortedBy { it.position }.map { subItemGroup ->
                val orderGroup = orderItem.subItemsGroups.firstOrNull { it.id == subItemGroup.id }
                // The == true check turns a missing group (null) into false.
                val isPicked = orderGroup?.isPicked == true
                // joinToString uses ", " by default, so picked "Cheese" and "Bacon" give "Cheese,
                // Bacon". A picked group with no picked sub-items gives an empty string, not null.
                SubItemGroupItemList(
                    subItemGroupId = subItemGroup.id,
                    title = subItemGroup.title,
                    isRequired = subItemGroup.min > 0,
                    pickedItems = orderGroup?.takeIf { isPicked }?.subItems
                        ?.filter { it.isPicked }
                        ?.joinToString { it.name },
                    min = subItemGroup.min,
                    max = subItemGroup.max,
                    costAmplification = orderGroup?.takeIf { isPicked }?.costAmplification,
                )
            }
            // Same steps as for sub-items, applied to the order item's modifier groups and their
            // modifiers.
            val modifierRows = modifierGroups.sortedBy { it.position }.map { modifierGroup ->
                val orderGroup = orderItem.modifiersGroups.firstOrNull { it.id == modifierGroup.id }
                val isPicked = orderGroup?.isPicked == true
                ModifierGroupItemList(
                    modifierGroupId = modifierGroup.id,
                    title = modifierGroup.title,
                    isRequired = modifierGroup.min > 0,
                    pickedItems = orderGroup?.takeIf { isPicked }?.modifiers
                        ?.filter { it.isPicked }
                        ?.joinToString { it.name },
                    min = modifierGroup.min,
                    max = modifierGroup.max,
                    costAmplification = orderGroup?.takeIf { isPicked }?.costAmplification,
                )
            }
            // All sub-item rows come before all modifier rows. No placeholder or special request
            // row is added here.
            return subItemRows + modifierRows
        }
    }
}
