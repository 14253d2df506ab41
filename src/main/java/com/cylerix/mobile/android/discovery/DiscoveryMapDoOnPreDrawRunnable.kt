package com.cylerix.mobile.android.discovery

import android.view.View

import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.cylerix.android.olo.R
import com.cylerix.android.olo.toLatLngBounds

/**
 * A Runnable that runs before the map view is drawn. When the search query has latLngBounds,
 * it marks the camera projection as user-set and moves the [googleMap] camera to those bounds.
 */
internal class DiscoveryMapDoOnPreDrawRunnable(
    private val view: View,
    private val fragment: DiscoveryMapFragment,
    private val googleMap: GoogleMap
) : Runnable {

    override fun run() {
        // Does nothing when there is no query or the query has no latLngBounds, so the camera
        // keeps its current position.
        fragment.searchModel.query.value
            ?.latLngBounds
            ?.let {
                // Marked as a user projection before the camera moves.
                fragment.discoveryModel._cameraProjection.value = CameraProjection.User
                // Padding 0 fits the bounds to the view edges. newLatLngBounds needs the map view
                // laid out, which holds in a pre-draw callback.
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        it.toLatLngBounds(),
                        0
                    )
                )
            }
    }
}
