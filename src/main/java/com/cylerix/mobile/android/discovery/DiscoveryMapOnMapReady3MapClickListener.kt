package com.cylerix.mobile.android.discovery

import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.LatLng

/**
 * Listens for click events on the map. When a click event occurs, selected merchant is set to NULL.
 */
internal class DiscoveryMapOnMapReady3MapClickListener(
    private val outer: MapLoadedCallback
) : GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        // A tap anywhere on the map clears the selected merchant, whatever the tapped position.
        outer.fragment.discoveryModel.selectMerchant(null)
    }
}
