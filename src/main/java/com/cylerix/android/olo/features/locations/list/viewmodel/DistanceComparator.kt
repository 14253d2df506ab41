package com.cylerix.android.olo.features.locations.list.viewmodel

import com.cylerix.android.olo.features.common.location.LocationListItem
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.geo.distanceTo

// Orders items by their distance from the user; without a user position all distances are null.
class DistanceComparator<T>(private val userGeoPoint: GeoPoint?) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both items must be LocationListItem, or the cast throws ClassCastException.
        val d1 = userGeoPoint?.distanceTo((o1 as LocationListItem).geoPoint)
        val d2 = userGeoPoint?.distanceTo((o2 as LocationListItem).geoPoint)
        // compareValues puts null first. With no user position every pair compares equal, so a
        // stable sort keeps input order.
        return compareValues(d1, d2)
    }
}
