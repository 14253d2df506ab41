// Stand-in for the maps SDK's Projection, because that SDK is not served by any registry reachable
// here. Converts between screen pixels of the map view and LatLng on the Web Mercator projection
// (256 dp wide world at zoom 0), for the camera and view size it was taken with. Tilt and bearing are
// not modelled: the map is always seen from straight above, north up.
package com.google.android.libraries.maps;

import android.graphics.Point;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE_SIZE_DP = 256.0;
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;
    private static final double MAX_SIN_LATITUDE = 0.9999;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final int[] padding;
    private final float density;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
        this.density = density;
    }

    /** The whole view's area on the map (padding does not shrink it). */
    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(width, 0);
        LatLng nearLeft = fromScreen(0, height);
        LatLng nearRight = fromScreen(width, height);
        double west;
        double east;
        if (width >= worldSizePx()) {
            west = -180.0;
            east = 179.999999;
        } else {
            west = farLeft.longitude;
            east = farRight.longitude;
        }
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(nearLeft.latitude, west), new LatLng(farLeft.latitude, east));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** Where the point is drawn in the map view, in pixels (used by taps and tests). */
    public Point toScreenLocation(LatLng point) {
        double dx = worldX(point.longitude) - worldX(camera.target.longitude);
        // Take the copy of the world nearest to the camera.
        dx -= Math.rint(dx);
        double dy = worldY(point.latitude) - worldY(camera.target.latitude);
        double size = worldSizePx();
        return new Point((int) Math.round(centerX() + dx * size), (int) Math.round(centerY() + dy * size));
    }

    LatLng fromScreen(double x, double y) {
        double size = worldSizePx();
        double worldX = worldX(camera.target.longitude) + (x - centerX()) / size;
        double worldY = worldY(camera.target.latitude) + (y - centerY()) / size;
        return fromWorld(worldX, Math.max(0.0, Math.min(1.0, worldY)));
    }

    private double centerX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    private double centerY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    private double worldSizePx() {
        return TILE_SIZE_DP * density * Math.pow(2.0, camera.zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at -180 degrees. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world's height, 0 at the top (north). */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-MAX_SIN_LATITUDE, Math.min(MAX_SIN_LATITUDE, sin));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    static LatLng fromWorld(double worldX, double worldY) {
        double longitude = worldX * 360.0 - 180.0;
        double latitude = Math.toDegrees(2.0 * Math.atan(Math.exp((0.5 - worldY) * 2.0 * Math.PI)) - Math.PI / 2.0);
        return new LatLng(latitude, longitude);
    }

    static float clampZoom(float zoom) {
        if (Float.isNaN(zoom)) {
            return MIN_ZOOM;
        }
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
