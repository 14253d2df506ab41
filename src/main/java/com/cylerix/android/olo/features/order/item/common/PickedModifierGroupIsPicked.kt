/*
 * Property-reference object whose get reads isPicked from an OrderItemModifierGroup; get casts its
 * receiver, so any other receiver type throws ClassCastException.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PickedModifierGroupIsPicked : MutablePropertyReference1Impl(
    OrderItemModifierGroup::class.java,
    "isPicked",
    "isPicked()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as OrderItemModifierGroup).isPicked
}
