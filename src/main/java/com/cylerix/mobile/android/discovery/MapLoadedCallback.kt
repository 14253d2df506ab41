/*
 * Finishes map setup once the GoogleMap has loaded: it wires the camera-idle, map-click and
 * marker-click listeners, hides the my-location button, stores the map on the fragment and then
 * drains the fragment's queued map actions.
 */
package com.cylerix.mobile.android.discovery

import com.google.android.libraries.maps.GoogleMap

internal class MapLoadedCallback(
    val fragment: DiscoveryMapFragment,
    val googleMap: GoogleMap
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        googleMap.setOnCameraIdleListener(DiscoveryMapOnMapReady3CameraIdleListener(this))
        googleMap.run {
            // Handle marker clicks via clustering library
            setOnMapClickListener(DiscoveryMapOnMapReady3MapClickListener(this@MapLoadedCallback))
            setOnMarkerClickListener(fragment.clusterManager)

            uiSettings.isMyLocationButtonEnabled = false
        }
        fragment.googleMap = googleMap

        // Run the actions queued while the map was still loading
        while (fragment.pendingMapActions.isNotEmpty()) {
            // remove() takes each action from the head, so they run in queue order and the queue
            // ends empty.
            fragment.pendingMapActions.remove().invoke(googleMap)
        }
    }
}
