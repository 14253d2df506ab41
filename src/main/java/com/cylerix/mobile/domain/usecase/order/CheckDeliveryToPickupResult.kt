/*
 * These are the outcomes of checking whether the current order can move to pickup: pickup at the
 * given time, a needed time change, no pickup at all, or a suggested other location.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.merchant.Merchant

sealed class CheckDeliveryToPickupResult {

    object PickupAvailable : CheckDeliveryToPickupResult()
    object ChangeTime : CheckDeliveryToPickupResult()
    object PickupNotAvailable : CheckDeliveryToPickupResult()

    data class UseThisLocation(
        val suggestedLocation: Merchant,
        val availableLocations: Set<Merchant>,
        val userGeoPoint: GeoPoint?
    ) : CheckDeliveryToPickupResult()
}
