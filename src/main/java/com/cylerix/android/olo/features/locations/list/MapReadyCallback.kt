package com.cylerix.android.olo.features.locations.list

import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.olo.addMyLocationMapMarker
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionViewState
import com.cylerix.android.olo.moveCameraToGeoPoints

class MapReadyCallback(
    private val fragment: LocationSelectionFragment,
    private val viewState: LocationSelectionViewState
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) = with(fragment) {
        // Removes every marker first; each state redraws the whole map, so old markers would
        // otherwise pile up.
        googleMap.clear()
        updateBottomMapPadding()

        viewState.userGeoPoint?.also {
            googleMap.addMyLocationMapMarker(requireContext(), it)
        }

        viewState.mapLocations
            .forEach {
                // A location is drawn selected only when its merchantId equals
                // mapSelectedMerchantId.
                val isSelected = it.merchantId == viewState.mapSelectedMerchantId
                googleMap.addMerchantMapMarker(requireContext(), it.geoPoint, isSelected, it.merchantId)
            }

        // The camera moves only when mapAnimateCamera is set, so applyAnimation is always true
        // here.
        if (viewState.mapAnimateCamera) {

            // userGeoPoint goes into the array even when it is null.
            googleMap.moveCameraToGeoPoints(
                resources = resources,
                geoPoints = arrayOf(
                    viewState.userGeoPoint,
                    *viewState.mapLocations.map { it.geoPoint }.toTypedArray()
                ),
                applyAnimation = viewState.mapAnimateCamera
            )
        }
    }
}
