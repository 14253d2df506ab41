/*
 * Routes the location-selection screen through a NavController: calls declared by
 * StartOrderNavigator are forwarded to the delegate through Kotlin's by clause, and only the
 * location-details route is implemented here.
 */
package com.cylerix.android.olo.features.locations.list.navigator

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.cylerix.android.olo.features.locations.common.startorder.navigator.StartOrderNavigator
import com.cylerix.android.olo.features.locations.common.startorder.navigator.StartOrderNavigatorImpl
import com.cylerix.android.olo.features.locations.details.OrderTypeFilter
import com.cylerix.android.olo.features.locations.list.LocationSelectionFragmentDirections.GoToLocationDetails
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint

internal class LocationSelectionNavigatorImpl(
    private val navController: NavController,
    fragmentManager: FragmentManager,
    private val dialogMessagePresenter: DialogMessagePresenter,
    startOrderNavigator: StartOrderNavigator =
        StartOrderNavigatorImpl(navController, fragmentManager, dialogMessagePresenter),
) :
    LocationSelectionNavigator, StartOrderNavigator by startOrderNavigator {

    /**
     * Builds the generated GoToLocationDetails action with named arguments, so address lands in
     * deliveryAddress and geoPoint in userGeoPoint, with nulls passed through unchanged.
     */
    override fun goToLocationDetails(
        orderTypeFilter: OrderTypeFilter,
        address: Address?,
        merchantId: String,
        geoPoint: GeoPoint?,
    ) {
        navController.navigate(
            GoToLocationDetails(
                orderTypeFilter = orderTypeFilter,
                merchantId = merchantId,
                deliveryAddress = address,
                userGeoPoint = geoPoint
            )
        )
    }
}
