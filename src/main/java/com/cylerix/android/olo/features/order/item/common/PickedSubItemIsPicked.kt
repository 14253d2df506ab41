/*
 * Property-reference object whose get reads isPicked from an OrderSubItem; a receiver of any other
 * type fails the cast with ClassCastException.
 */
package com.cylerix.android.olo.features.order.item.common

import com.cylerix.mobile.domain.order.OrderSubItem
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PickedSubItemIsPicked : MutablePropertyReference1Impl(
    OrderSubItem::class.java,
    "isPicked",
    "isPicked()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as OrderSubItem).isPicked
}
