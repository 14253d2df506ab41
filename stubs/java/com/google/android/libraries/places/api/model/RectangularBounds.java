// Stand-in for the Places SDK's RectangularBounds, because no version of that SDK is served by a
// registry reachable here. It takes the maps stand-in's LatLngBounds, as the app's callers pass them.
package com.google.android.libraries.places.api.model;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class RectangularBounds implements LocationBias {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds);
    }

    public LatLng getSouthwest() {
        return bounds.southwest;
    }

    public LatLng getNortheast() {
        return bounds.northeast;
    }

    /** Whether the point lies inside these bounds. */
    public boolean contains(LatLng point) {
        return bounds.contains(point);
    }

    public LatLng getCenter() {
        return bounds.getCenter();
    }
}
