/*
 * Property-reference object whose get reads isPicked from an OrderItemModifier; a receiver of any
 * other type fails the cast with ClassCastException.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.order.OrderItemModifier
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PickedModifierIsPicked : MutablePropertyReference1Impl(
    OrderItemModifier::class.java,
    "isPicked",
    "isPicked()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as OrderItemModifier).isPicked
}
