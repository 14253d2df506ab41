/*
 * Sorts elements by MenuGroup position, smallest first. Each element is cast, so any other type
 * throws ClassCastException.
 */
package com.cylerix.android.olo.features.order.menu.model

import com.cylerix.mobile.domain.menu.MenuGroup
import java.util.Comparator

class MenuGroupPositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as MenuGroup).position, (o2 as MenuGroup).position)
    }
}
