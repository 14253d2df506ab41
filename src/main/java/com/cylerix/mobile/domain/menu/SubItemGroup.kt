package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Domain model describing a group of subitems.
 *
 * @property subItems subitems inside the group
 */
@Parcelize
data class SubItemGroup(
    val id: SubItemsGroupId,
    val groupId: SubItemsSpecialGroupId,
    val title: String,
    val min: Int,
    val max: Int,
    val position: Int,
    val isRollupPricing: Boolean,
    val subItems: List<MenuItem>,
) : Parcelable {

    /**
     * Throws NoSuchElementException when no subitem has this id; with duplicate ids, the earliest
     * in list order wins.
     */
    fun findSubItem(subItemId: String): MenuItem = subItems.first { it.id.value == subItemId }
}
