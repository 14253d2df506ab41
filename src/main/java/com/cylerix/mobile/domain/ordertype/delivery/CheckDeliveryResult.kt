/*
 * Closed set of outcomes of a delivery address check; since the class is sealed, callers can match
 * every case exhaustively with when.
 */
package com.cylerix.mobile.domain.ordertype.delivery

import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.merchant.Merchant

sealed class CheckDeliveryResult {
    data class NotAvailable(val pickupAvailable: Boolean, val reason: String? = null) :
        CheckDeliveryResult()

    object DeliveryAvailable : CheckDeliveryResult()

    data class UseThisLocation(
        val suggestedLocation: Merchant,
        val availableLocations: Set<Merchant>,
        val deliveryAddressGeoPoint: GeoPoint
    ) : CheckDeliveryResult()
}
