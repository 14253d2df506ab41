/*
 * Groups a map point, its location type string and bounding area.
 */
package com.cylerix.mobile.domain.merchant

import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.GeoPoint

data class AddressGeometry(
    val location: GeoPoint,
    val locationType: String,
    val bounds: GeoBounds
)
