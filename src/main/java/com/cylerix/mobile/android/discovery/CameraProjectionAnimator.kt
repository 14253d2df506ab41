/*
 * Turns an optional CameraProjection into a camera animation on a GoogleMap, so it can be used
 * wherever a (GoogleMap) -> Unit map action is taken; a null projection does nothing.
 */
package com.cylerix.mobile.android.discovery

import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.LatLng

internal class CameraProjectionAnimator(
    private val projection: CameraProjection?
) : (GoogleMap) -> Unit {
    override fun invoke(googleMap: GoogleMap) {
        val projectionBounds = projection
        if (projectionBounds != null) {
            // Bounds fits the box with zero padding, Position centres on the point at its zoom
            // level, and User yields null so the camera is left where it is.
            when (projectionBounds) {
                is CameraProjection.Bounds ->
                    CameraUpdateFactory.newLatLngBounds(
                        projectionBounds.bounds,
                        0
                    )
                is CameraProjection.Position -> with(projectionBounds.latLng) {
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude),
                        projectionBounds.zoomLevel
                    )
                }
                is CameraProjection.User -> null
            }?.let {
                // Animates over 400 ms with no completion callback.
                googleMap.animateCamera(
                    it, 400, null
                )
            }
        }
    }
}
