package com.cylerix.mobile.domain.geo

import com.cylerix.mobile.domain.customer.Address

interface Geocoder {

    /**
     * Null when the address cannot be placed; the reverse lookup returns non-null, so a failed
     * lookup there has to throw.
     */
    suspend fun getGeoPointFromAddress(address: Address): GeoPoint?

    suspend fun getAddressFromGeoPoint(geoPoint: GeoPoint): Address
}
