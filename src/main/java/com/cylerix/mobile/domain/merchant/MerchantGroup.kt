/*
 * Groups an organization's merchants and derives, from their stored coordinates, a bounding box
 * and whether any merchant offers delivery or pickup; each value is recomputed from the merchants
 * list on every call.
 */
package com.cylerix.mobile.domain.merchant

import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.GeoPoint

data class MerchantGroup(
    val organizationId: String,
    val name: String,
    val subdomain: String,
    val backgroundUrl: String?,
    val logoUrl: String,
    val merchants: List<Merchant>
) {
    fun getBounds(): GeoBounds? {
        var minLat = 0.0
        var maxLat = 0.0
        var minLng = 0.0
        var maxLng = 0.0
        var points = 0
        merchants.forEach { merchant ->
            val location = merchant.addressGeometry.location
            points++
            if (points == 1) {
                minLat = location.latitude
                maxLat = location.latitude
                minLng = location.longitude
                maxLng = location.longitude
            }
            when {
                location.latitude > maxLat -> maxLat = location.latitude
                location.latitude < minLat -> minLat = location.latitude
            }
            when {
                location.longitude > maxLng -> maxLng = location.longitude
                location.longitude < minLng -> minLng = location.longitude
            }
        }
        // An empty list yields null; a single merchant at (10, 20) yields a box with both corners
        // at (10, 20).
        return if (points == 0) null else GeoBounds(GeoPoint(minLat, minLng), GeoPoint(maxLat, maxLng))
    }

    val hasDelivery: Boolean get() = merchants.any { it.hasDelivery }
    val hasPickup: Boolean get() = merchants.any { it.hasPickup }
}
