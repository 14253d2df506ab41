// Stand-in for the maps SDK's GoogleMap, because that SDK is not served by any registry reachable
// here. No map is drawn: it keeps the markers, the camera position (moves computed on the Web
// Mercator projection from the MapView stand-in's size), padding, style, UI settings and listeners,
// and calls the listeners as the real map would: camera idle after each move, map loaded once the view
// is laid out, map and marker clicks when the view is tapped or performMapClick/performMarkerClick is
// called.
package com.google.android.libraries.maps;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /** True when the click is consumed; false lets the map centre on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** Size of a marker without an icon, in dp, for hit-testing taps. */
    private static final float DEFAULT_MARKER_WIDTH_DP = 20f;
    private static final float DEFAULT_MARKER_HEIGHT_DP = 34f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), Projection.MIN_ZOOM, 0f, 0f);
    private final int[] padding = new int[4];
    private MapStyleOptions mapStyle;
    private boolean buildingsEnabled = true;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    private boolean loaded;
    private boolean released;
    private CameraUpdate deferredUpdate;
    private Animation animation;
    private int nextMarkerId;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] created = new Marker[1];
        created[0] = new Marker("m" + nextMarkerId++, options, () -> markers.remove(created[0]));
        markers.add(created[0]);
        view.invalidate();
        return created[0];
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        apply(update);
    }

    /** The camera arrives when durationMs have passed on the main looper, then callback.onFinish runs. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelAnimation();
        Animation next = new Animation(update, callback);
        animation = next;
        handler.postDelayed(next, Math.max(0, durationMs));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding, getDensity());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** False (and the style kept) when the style's JSON is not an array of style rules. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException | NullPointerException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** Called once the map view is laid out (at once, on the main looper, if it already is). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        if (loaded) {
            handler.post(() -> {
                if (!released) callback.onMapLoaded();
            });
        } else {
            loadedCallbacks.add(callback);
        }
    }

    /** The markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Delivers a click on the marker; unless the listener consumes it, the camera centres on it. */
    public boolean performMarkerClick(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) {
            moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
        return consumed;
    }

    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** A tap at view pixel (x, y): the topmost marker whose icon covers it is clicked, else the map. */
    void performClickAt(float x, float y) {
        Projection projection = getProjection();
        float density = getDensity();
        Marker hit = null;
        for (Marker marker : markers) {
            if (!marker.isVisible()) continue;
            Point anchor = projection.toScreenLocation(marker.getPosition());
            BitmapDescriptor icon = marker.getIcon();
            float width = icon != null ? icon.getBitmap().getWidth() : DEFAULT_MARKER_WIDTH_DP * density;
            float height = icon != null ? icon.getBitmap().getHeight() : DEFAULT_MARKER_HEIGHT_DP * density;
            float left = anchor.x - marker.getAnchorU() * width;
            float top = anchor.y - marker.getAnchorV() * height;
            if (x >= left && x <= left + width && y >= top && y <= top + height
                    && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
            }
        }
        if (hit != null) {
            performMarkerClick(hit);
        } else {
            performMapClick(projection.fromScreen(x, y));
        }
    }

    int getViewWidth() {
        return view.getWidth();
    }

    int getViewHeight() {
        return view.getHeight();
    }

    int[] getPaddingArray() {
        return padding.clone();
    }

    float getDensity() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** The view got a size: a move that waited for it is applied, and the map counts as loaded. */
    void onViewLaidOut() {
        if (deferredUpdate != null) {
            apply(deferredUpdate);
        }
        if (!loaded) {
            loaded = true;
            List<OnMapLoadedCallback> callbacks = new ArrayList<>(loadedCallbacks);
            loadedCallbacks.clear();
            handler.post(() -> {
                if (released) return;
                for (OnMapLoadedCallback callback : callbacks) {
                    callback.onMapLoaded();
                }
            });
        }
    }

    Bundle saveCamera() {
        Bundle state = new Bundle();
        state.putDouble("latitude", camera.target.latitude);
        state.putDouble("longitude", camera.target.longitude);
        state.putFloat("zoom", camera.zoom);
        state.putFloat("tilt", camera.tilt);
        state.putFloat("bearing", camera.bearing);
        return state;
    }

    void restoreCamera(Bundle state) {
        camera = new CameraPosition(
                new LatLng(state.getDouble("latitude"), state.getDouble("longitude")),
                state.getFloat("zoom", Projection.MIN_ZOOM), state.getFloat("tilt"), state.getFloat("bearing"));
    }

    /** The view is created (again): deliveries resume. */
    void attach() {
        released = false;
    }

    /** The view is destroyed: nothing more is delivered. */
    void release() {
        released = true;
        cancelAnimation();
        loadedCallbacks.clear();
    }

    private void apply(CameraUpdate update) {
        CameraPosition next = update.applyTo(this);
        if (next == null) {
            deferredUpdate = update;
            return;
        }
        deferredUpdate = null;
        camera = next;
        view.invalidate();
        handler.post(() -> {
            if (!released && cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    private void cancelAnimation() {
        Animation running = animation;
        if (running != null) {
            animation = null;
            handler.removeCallbacks(running);
            if (running.callback != null) running.callback.onCancel();
        }
    }

    private final class Animation implements Runnable {
        final CameraUpdate update;
        final CancelableCallback callback;

        Animation(CameraUpdate update, CancelableCallback callback) {
            this.update = update;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (animation != this || released) return;
            animation = null;
            apply(update);
            if (callback != null) callback.onFinish();
        }
    }
}
