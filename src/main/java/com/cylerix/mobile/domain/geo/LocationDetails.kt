/*
 * A resolved location that always has an address; name, point and bounds may be null.
 */
package com.cylerix.mobile.domain.geo

import com.cylerix.mobile.domain.customer.Address

data class LocationDetails(
    val name: String?,
    val geoPoint: GeoPoint?,
    val bounds: GeoBounds?,
    val address: Address
)
