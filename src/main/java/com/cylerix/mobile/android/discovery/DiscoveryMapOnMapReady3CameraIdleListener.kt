/*
 * When the map camera stops moving, turns the visible region into a search centre and radius,
 * updates the search model, and then passes the idle event to the cluster manager.
 */
package com.cylerix.mobile.android.discovery

import com.google.android.libraries.maps.GoogleMap
import com.cylerix.android.olo.R
import com.cylerix.android.olo.toGeoPoint

/**
 * A CameraIdleListener used to receive notifications when the camera has stopped moving on the map.
 */
internal class DiscoveryMapOnMapReady3CameraIdleListener(
    private val outer: MapLoadedCallback
) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        (outer.googleMap.projection?.visibleRegion?.latLngBounds)
            ?.let { latLngBounds ->
                outer.fragment.searchModel.run {
                    // Search radius in miles: half the great-circle distance between the
                    // south-west and north-east corners of the visible region
                    val southwest = latLngBounds.southwest
                    val northeast = latLngBounds.northeast
                    val southwestLatitude = Math.toRadians(southwest.latitude)
                    val southwestLongitude = Math.toRadians(southwest.longitude)
                    val northeastLatitude = Math.toRadians(northeast.latitude)
                    // The sign of this delta does not matter, because it is only used inside a
                    // squared sine.
                    val longitudeDelta = southwestLongitude - Math.toRadians(northeast.longitude)
                    val sinHalfLatitude = Math.sin((southwestLatitude - northeastLatitude) * 0.5)
                    val sinHalfLongitude = Math.sin(longitudeDelta * 0.5)
                    val longitudeTerm = Math.cos(southwestLatitude) * (sinHalfLongitude * sinHalfLongitude)
                    // 6.371009E06 is the mean Earth radius in metres and 1609.344 the metres in a
                    // mile; e.g. corners 0.1 degree apart in latitude only span about 11,120 m,
                    // giving a radius of about 3.45 miles.
                    updateSearchLocation(
                        latLngBounds.center.toGeoPoint(),
                        Math.asin(Math.sqrt(Math.cos(northeastLatitude) * longitudeTerm + sinHalfLatitude * sinHalfLatitude)) * 2.0 * 6.371009E06 / 2.0
                            / 1609.344
                    )
                    // Keeps the current visibility but clears the second field; when the view
                    // state is still null, it stays null.
                    _locationsViewState.value = _locationsViewState.value?.let { LocationsViewState(it.visible, null) }
                }
                // The camera is marked as user-positioned only when a visible region could be
                // read.
                outer.fragment.discoveryModel._cameraProjection.value = CameraProjection.User
            }

        // Runs on every idle, even when no bounds were read, and is skipped while clusterManager
        // is null.
        outer.fragment.clusterManager?.onCameraIdle()
    }
}
