/*
 * Function object mapping an OrderItemModifier to its name, for use as a selector when mapping or
 * joining modifiers into text.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.order.OrderItemModifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object PickedModifierName : Lambda<String>(1), Function1<OrderItemModifier, String> {
    override fun invoke(
        modifier: OrderItemModifier
    ) = modifier.name
}
