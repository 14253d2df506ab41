package com.cylerix.android.olo.features.locations.list

import android.os.Bundle
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.model.MapStyleOptions
import com.cylerix.mobile.android.R

class MapReadyCallback(
    private val fragment: LocationSelectionFragment,
    savedInstanceState: Bundle?
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        // Tapping empty map space clears the marker selection by passing null.
        map.setOnMapClickListener { fragment.viewModel.onMapMarkerClicked(null) }
        map.uiSettings.apply {
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isRotateGesturesEnabled = false
        }
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                fragment.requireContext(), R.raw.style_json
            )
        )

        // Returning false keeps the map's default marker behaviour. A marker whose tag isn't a
        // String reports null.
        map.setOnMarkerClickListener { marker ->
            fragment.viewModel.onMapMarkerClicked(marker.tag as? String)
            false
        }
    }
}
