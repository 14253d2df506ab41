/*
 * Holds one merchant row for the location list, whose pickup and delivery chip states arrive later
 * as deferred results.
 */
package com.cylerix.android.olo.features.common.location

import com.cylerix.mobile.domain.geo.GeoPoint
import kotlinx.coroutines.Deferred

data class LocationListItem(
    val merchantId: String,
    val title: String,
    val address: String,
    val distanceLabel: String?,
    val pickupJob: Deferred<OrderTypeChipState>,
    val deliveryJob: Deferred<OrderTypeChipState>,
    val geoPoint: GeoPoint,
)
