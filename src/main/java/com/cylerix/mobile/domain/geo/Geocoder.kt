package com.cylerix.mobile.domain.geo

import com.cylerix.mobile.domain.customer.Address

interface Geocoder {

    /**
     * Both lookups return non-null, so a failed lookup has to throw.
     */
    suspend fun getGeoPointFromAddress(address: Address): GeoPoint

    suspend fun getAddressFromGeoPoint(geoPoint: GeoPoint): Address
}
