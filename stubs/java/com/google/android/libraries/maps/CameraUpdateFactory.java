// Stand-in for the maps SDK's CameraUpdateFactory, because that SDK is not served by any registry
// reachable here. newLatLngBounds computes the centre and the largest zoom at which the bounds fit
// the map view (less the map's padding and the given padding), on the Web Mercator projection; while
// the view has no size yet, the move waits until it is laid out.
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(latLng, Projection.clampZoom(zoom), current.tilt, current.bearing);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            double west = Projection.worldX(bounds.southwest.longitude);
            double east = Projection.worldX(bounds.northeast.longitude);
            if (east < west) {
                east += 1.0; // the bounds cross the 180th meridian
            }
            double north = Projection.worldY(bounds.northeast.latitude);
            double south = Projection.worldY(bounds.southwest.latitude);
            LatLng center = Projection.fromWorld((west + east) / 2.0, (north + south) / 2.0);

            if (map.getViewWidth() <= 0 || map.getViewHeight() <= 0) {
                return null; // the map view has no size yet: GoogleMap applies the move after layout
            }
            int[] pad = map.getPaddingArray();
            double width = Math.max(1.0, map.getViewWidth() - pad[0] - pad[2] - 2.0 * padding);
            double height = Math.max(1.0, map.getViewHeight() - pad[1] - pad[3] - 2.0 * padding);
            double tile = Projection.TILE_SIZE_DP * map.getDensity();
            double spanX = Math.max(east - west, 1e-12) * tile;
            double spanY = Math.max(south - north, 1e-12) * tile;
            double zoom = Math.log(Math.min(width / spanX, height / spanY)) / Math.log(2.0);
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(center, Projection.clampZoom((float) zoom), current.tilt, current.bearing);
        });
    }

    static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
        });
    }
}
