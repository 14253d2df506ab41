/*
 * Models the rows of a location search list: the current location or a suggested location.
 */
package com.cylerix.mobile.android.discovery.search

import com.cylerix.mobile.domain.geo.Location

sealed class LocationListItem {

    object CurrentLocation : LocationListItem()

    data class LocationSuggestion(val location: Location) : LocationListItem()
}
