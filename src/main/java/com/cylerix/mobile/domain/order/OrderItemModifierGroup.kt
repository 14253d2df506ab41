/*
 * Groups an order item's modifiers under one modifier group, as a Parcelable for passing between
 * Android components.
 */
package com.cylerix.mobile.domain.order

import android.os.Parcelable
import com.cylerix.mobile.domain.menu.ModifierGroupId
import com.cylerix.mobile.domain.menu.ModifierSpecialGroupId
import kotlinx.android.parcel.Parcelize

/**
 * copy() is shallow, so a copy shares the same modifiers MutableList.
 */
@Parcelize
data class OrderItemModifierGroup(
    val id: ModifierGroupId,
    val name: String,
    var isPicked: Boolean,
    val isChoiceList: Boolean,
    val isRollupPricing: Boolean,
    val groupId: ModifierSpecialGroupId,
    val modifiers: MutableList<OrderItemModifier>
) : Parcelable
