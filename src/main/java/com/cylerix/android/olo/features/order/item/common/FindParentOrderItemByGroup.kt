/*
 * Predicate that is true when any of an OrderItem's modifiersGroups has the same id as the given
 * ModifierGroup; an item with no groups never matches.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.order.OrderItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FindParentOrderItemByGroup(
    private val modifierGroup: ModifierGroup
) : Lambda<Boolean>(1), Function1<OrderItem, Boolean> {

    override fun invoke(item: OrderItem) =
        item.modifiersGroups.any {
            it.id == modifierGroup.id
        }
}
