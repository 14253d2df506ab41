package com.cylerix.mobile.android.discovery

import android.view.View

import com.cylerix.mobile.android.analytics.DiscoverySearchResultsListScreen
import com.cylerix.mobile.android.analytics.DiscoverySearchScreen

/**
 * Click listener shared by the buttons of [DiscoveryMapFragment]; [id] selects the action and
 * [capture0] holds the fragment.
 */
internal class DiscoveryMapClickListener(
    private val id: Int,
    private val capture0: Any?,
    private val capture1: Any?,
    private val capture2: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // id is fixed at construction. Any value outside 0 to 6 throws NullPointerException on the
        // first click.
        when (id) {
            // Moves to the user's location, asking for location services or permission first
            0 -> {
                val discoveryModel = (capture0 as DiscoveryMapFragment).discoveryModel
                val locationPermissionRequester = (capture0 as DiscoveryMapFragment).locationPermissionRequester
                val navigator = (capture0 as DiscoveryMapFragment).navigator
                // Location services are checked before the permission. When services are off, the
                // dialog is shown whatever the permission state is.
                if (discoveryModel.locationServicesChecker.isPermissionGranted()) { //location services enabled
                    if (discoveryModel.locationPermissionChecker.isPermissionGranted()) { //already granted user permission
                        // Runs only when both checks pass. Otherwise the request is left to the
                        // permission flow or the dialog.
                        discoveryModel.requestUserLocation()
                    } else { //need to get user permission
                        locationPermissionRequester.requestPermission(discoveryModel)
                    }
                } else { //prompt user to enable location services before discovery can be used
                    navigator.showEnableLocationServicesDialog()
                }
            }
            // Opens the search screen
            1 -> {
                val discoveryModel = (capture0 as DiscoveryMapFragment).discoveryModel
                val navigator = (capture0 as DiscoveryMapFragment).navigator
                // The screen is tracked before navigating, which matches the order used for the
                // results list.
                discoveryModel.analyticsTracker.trackScreen(DiscoverySearchScreen)
                navigator.showSearch()
            }
            // The text is emptied first, so that submitQuery sends the cleared query instead of
            // the old one.
            2 -> (capture0 as DiscoveryMapFragment).searchModel.run { //clear quick search query
                onQueryTextChanged("")
                submitQuery()
            }
            // Clears the selected category
            3 -> (capture0 as DiscoveryMapFragment).searchModel.setCategory(null)
            // Opens the filters screen
            4 -> {
                val discoveryModel = (capture0 as DiscoveryMapFragment).discoveryModel
                val navigator = (capture0 as DiscoveryMapFragment).navigator
                navigator.showFilters()
            }
            // Opens the search results list
            5 -> {
                val discoveryModel = (capture0 as DiscoveryMapFragment).discoveryModel
                val navigator = (capture0 as DiscoveryMapFragment).navigator
                discoveryModel.analyticsTracker.trackScreen(DiscoverySearchResultsListScreen)
                navigator.showResultsList()
            }
            // Collapses the deals sheet
            6 -> {
                val discoveryModel = (capture0 as DiscoveryMapFragment).discoveryModel
                discoveryModel.setDealSheetState(BottomSheetState.COLLAPSED)
            }
            else -> throw NullPointerException()
        }
    }
}
