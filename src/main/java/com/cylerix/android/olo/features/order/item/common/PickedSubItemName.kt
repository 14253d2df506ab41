/*
 * Function object mapping an OrderSubItem to its name, for use as a selector when mapping or
 * joining sub items into text.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.order.OrderSubItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object PickedSubItemName : Lambda<String>(1), Function1<OrderSubItem, String> {
    override fun invoke(item: OrderSubItem) = item.name
}
