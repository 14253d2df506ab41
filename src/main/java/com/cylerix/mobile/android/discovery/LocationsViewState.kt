/*
 * Holds a visibility flag, false by default, and an optional Location.
 */
package com.cylerix.mobile.android.discovery

import com.cylerix.mobile.domain.geo.Location

data class LocationsViewState(
    val visible: Boolean = false,
    val location: Location? = null
)
