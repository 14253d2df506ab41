/*
 * Predicate for an OrderItem whose menuItemId equals the id of the MenuItem given at construction,
 * usable as an (OrderItem) -> Boolean in find or filter.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.order.OrderItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FindOrderItemByMenuItem(
    private val menuItem: MenuItem
) : Lambda<Boolean>(1), Function1<OrderItem, Boolean> {

    override fun invoke(item: OrderItem) =
        item.menuItemId == menuItem.id
}
