/*
 * Navigation contract for the location-selection screen: it extends the start-order navigation
 * with one route to a merchant's details, where the address and geo point may be null.
 */
package com.cylerix.android.olo.features.locations.list.navigator

import com.cylerix.android.olo.features.locations.common.startorder.navigator.StartOrderNavigator
import com.cylerix.android.olo.features.locations.details.OrderTypeFilter
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint

internal interface LocationSelectionNavigator :
    StartOrderNavigator {
    fun goToLocationDetails(
        orderTypeFilter: OrderTypeFilter,
        address: Address?,
        merchantId: String,
        geoPoint: GeoPoint?,
    )
}
