/*
 * Immutable snapshot of the location-selection screen. It holds the title, the chosen order type
 * and tab, the user's position, map markers, list items, saved delivery addresses and search
 * bounds; the position, selected merchant id and bounds may be null.
 */
package com.cylerix.android.olo.features.locations.list.model

import com.cylerix.android.olo.features.common.location.LocationListItem
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.order.OrderType

data class LocationSelectionViewState(
    val title: TextContainer,
    val selectedOrderType: OrderType,
    val selectedTabIndex: Int,
    val userGeoPoint: GeoPoint?,
    val isListVisible: Boolean,
    val mapAnimateCamera: Boolean,
    val mapLocations: List<MapLocation>,
    val mapSelectedMerchantId: String?,
    val listLocations: List<LocationListItem>,
    val savedDeliveryAddresses: List<Address>,
    val searchSuggestionBounds: GeoBounds?,
) {

    /**
     * Pairs a map point with a merchant id, so a marker can be matched against
     * mapSelectedMerchantId.
     */
    data class MapLocation(
        val geoPoint: GeoPoint,
        val merchantId: String,
    )
}
