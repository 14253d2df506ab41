/*
 * Holds the details screen's state: either a fully populated Success or the single Error object.
 * Success carries display-ready strings, map points and chip states, and only userGeoPoint and
 * distanceLabel may be null.
 */
package com.cylerix.android.olo.features.locations.details.model

import com.cylerix.android.olo.features.common.location.OrderTypeChipState
import com.cylerix.mobile.domain.geo.GeoPoint

sealed class LocationSelectionDetailsViewState {

    class Success(
        val title: String,
        val userGeoPoint: GeoPoint?,
        val merchantLocationGeoPoint: GeoPoint,
        val address: String,
        val distanceLabel: String?,
        val phoneNumber: String,
        val openingTimes: List<OpeningTime>,
        val pickup: OrderTypeChipState,
        val delivery: OrderTypeChipState
    ) : LocationSelectionDetailsViewState()

    /**
     * Error carries no data, so one shared instance serves every failure.
     */
    object Error: LocationSelectionDetailsViewState()
}
