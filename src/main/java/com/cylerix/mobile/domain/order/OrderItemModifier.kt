/*
 * Holds one modifier chosen for an order item, with its price and nested options, as a Parcelable
 * so it can pass between Android components.
 */
package com.cylerix.mobile.domain.order

import android.os.Parcelable
import com.cylerix.mobile.domain.menu.ModifierChoiceOptionId
import com.cylerix.mobile.domain.menu.ModifierGroupItemId
import com.cylerix.mobile.domain.menu.ModifierId
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * isPicked and options are var, so equals and hashCode change when they are edited.
 */
@Parcelize
data class OrderItemModifier(
    val id: ModifierId,
    val name: String,
    val groupItemId: ModifierGroupItemId,
    val choiceListPrice: BigDecimal,
    val choiceOptionId: ModifierChoiceOptionId,
    val isWithDefaultModifiers: Boolean,
    var isPicked: Boolean,
    var options: List<OrderItemModifierOption>
) : Parcelable
