/*
 * Handles the map becoming ready, in one of two modes chosen by whether a view state was given.
 * Without a state, it stores the map on the fragment and sets click listeners, UI settings and the
 * style. With a state, it clears the map and redraws the user and merchant markers, and it may
 * move the camera. Marker and map clicks report merchant ids back to the view model.
 */
package com.cylerix.android.olo.features.locations.list

import android.os.Bundle
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.model.MapStyleOptions
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.olo.addMyLocationMapMarker
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionViewState
import com.cylerix.android.olo.moveCameraToGeoPoints
import com.cylerix.mobile.android.R

/**
 * Built with a view state, it redraws the map for that state. Built with the saved instance state,
 * it does the one-time map setup when the map is first ready.
 */
class MapReadyCallback(
    private val fragment: LocationSelectionFragment,
    private val viewState: LocationSelectionViewState?
) : OnMapReadyCallback {

    /**
     * Selects the setup mode: the delegated null view state makes onMapReady run onMapCreated.
     */
    constructor(
        fragment: LocationSelectionFragment,
        savedInstanceState: Bundle?
    ) : this(fragment, null as LocationSelectionViewState?)

    override fun onMapReady(googleMap: GoogleMap) {
        if (viewState == null) {
            onMapCreated(googleMap)
        } else {
            onViewStateChanged(googleMap, viewState)
        }
    }

    private fun onViewStateChanged(googleMap: GoogleMap, viewState: LocationSelectionViewState) = with(fragment) {
        // Clearing first removes all old markers, so each redraw shows only this state.
        googleMap.clear()
        updateBottomMapPadding()

        // The user marker is drawn only when the state has a user position.
        viewState.userGeoPoint?.also {
            googleMap.addMyLocationMapMarker(requireContext(), it)
        }

        viewState.mapLocations
            .forEach {
                // A marker is drawn as selected when its merchant id equals the state's selected
                // merchant id.
                val isSelected = it.merchantId == viewState.mapSelectedMerchantId
                googleMap.addMerchantMapMarker(requireContext(), it.geoPoint, isSelected, it.merchantId)
            }

        if (viewState.mapAnimateCamera) {

            // The camera is fitted to the user position together with every map location.
            googleMap.moveCameraToGeoPoints(
                resources = resources,
                geoPoints = arrayOf(
                    viewState.userGeoPoint,
                    *viewState.mapLocations.map { it.geoPoint }.toTypedArray()
                ),
                animate = viewState.mapAnimateCamera
            )
        }
    }

    private fun onMapCreated(map: GoogleMap) {
        fragment.googleMap = map
        // A tap on the map outside a marker reports a null merchant id to the view model.
        map.setOnMapClickListener { fragment.viewModel.onMapMarkerClicked(null) }
        map.uiSettings.apply {
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isRotateGesturesEnabled = false
        }
        // The map style is loaded from a raw JSON resource, using the fragment's context.
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                fragment.requireContext(), R.raw.style_json
            )
        )

        map.setOnMarkerClickListener { marker ->
            fragment.viewModel.onMapMarkerClicked(marker.tag as? String)
            // Returning false keeps the map's default marker-click behavior, such as centering the
            // camera on the marker and showing its info window.
            false
        }
    }
}
