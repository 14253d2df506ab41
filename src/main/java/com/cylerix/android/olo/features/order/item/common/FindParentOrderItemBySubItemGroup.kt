/*
 * Predicate that is true when any of an OrderItem's subItemsGroups has the same id as the given
 * SubItemGroup; an item with no groups never matches.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.menu.SubItemGroup
import com.cylerix.mobile.domain.order.OrderItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FindParentOrderItemBySubItemGroup(
    private val subItemGroup: SubItemGroup
) : Lambda<Boolean>(1), Function1<OrderItem, Boolean> {

    override fun invoke(item: OrderItem) =
        item.subItemsGroups.any {
            it.id == subItemGroup.id
        }
}
