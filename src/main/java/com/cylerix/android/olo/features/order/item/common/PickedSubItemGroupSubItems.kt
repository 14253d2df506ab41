/*
 * Function object mapping an OrderSubItemGroup to a lazy Sequence over its subItems, so
 * flatMap-style chains can walk every group's sub items without intermediate lists.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.order.OrderSubItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object PickedSubItemGroupSubItems : Lambda<Sequence<OrderSubItem>>(1), Function1<OrderSubItemGroup, Sequence<OrderSubItem>> {
    override fun invoke(subItemGroup: OrderSubItemGroup) = subItemGroup.subItems.asSequence()
}
