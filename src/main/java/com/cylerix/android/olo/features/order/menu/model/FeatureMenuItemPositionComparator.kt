/*
 * Sorts elements by MenuItem position, smallest first. Each element is cast, so any other type
 * throws ClassCastException.
 */
package com.cylerix.android.olo.features.order.menu.model

import com.cylerix.mobile.domain.menu.MenuItem
import java.util.Comparator

class FeatureMenuItemPositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as MenuItem).position, (o2 as MenuItem).position)
    }
}
