/*
 * Passes a lifecycle owner's events on to a Google Maps MapView, so the map's create, start,
 * resume, pause, stop and destroy calls follow its host; it has to be added as an observer to that
 * lifecycle.
 */
package com.cylerix.android.view

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.libraries.maps.MapView

class MapViewHolder(
    mapView: MapView?,
    private val savedInstanceState: Bundle?
) : LifecycleEventObserver {

    var mapView: MapView? = mapView

    override fun onStateChanged(
        source: LifecycleOwner, event: Lifecycle.Event
    ) {
        // forwards the lifecycle events to the map view
        when (event) {
            Lifecycle.Event.ON_CREATE -> mapView?.onCreate(savedInstanceState)
            Lifecycle.Event.ON_START -> mapView?.onStart()
            Lifecycle.Event.ON_RESUME -> mapView?.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView?.onPause()
            Lifecycle.Event.ON_STOP -> mapView?.onStop()
            // Clearing the reference after destroy means later events reach no map, and this
            // holder no longer keeps the view.
            Lifecycle.Event.ON_DESTROY -> {
                mapView?.onDestroy()
                mapView = null;
            }
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
