/*
 * Function object mapping an OrderItemModifierGroup to a lazy Sequence over its modifiers, so a
 * chain such as flatMap can walk every group's modifiers without building intermediate lists.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.order.OrderItemModifier
import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object PickedModifierGroupModifiers : Lambda<Sequence<OrderItemModifier>>(1), Function1<OrderItemModifierGroup, Sequence<OrderItemModifier>> {
    override fun invoke(
        modifierGroup: OrderItemModifierGroup
    ) = modifierGroup.modifiers.asSequence()
}
