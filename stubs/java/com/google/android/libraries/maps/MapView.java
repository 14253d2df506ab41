// Stand-in for the maps SDK's MapView, because that SDK is not served by any registry reachable here.
// Not a map renderer: a plain view that draws a solid placeholder, hands its GoogleMap stand-in to
// getMapAsync callbacks on the main looper, keeps the camera across onSaveInstanceState/onCreate,
// and turns a tap into a marker or map click.
package com.google.android.libraries.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xFFE5E3DF;
    private static final String CAMERA_STATE_KEY = "com.google.android.libraries.maps.MapView.camera";

    private final GoogleMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tapInProgress;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        map = new GoogleMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed) callback.onMapReady(map);
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
        map.attach();
        Bundle camera = savedInstanceState != null ? savedInstanceState.getBundle(CAMERA_STATE_KEY) : null;
        if (camera != null) {
            map.restoreCamera(camera);
        }
    }

    /**
     * Empty in this stub, as are onResume, onPause, onStop and onLowMemory, while the SDK's
     * MapView needs these lifecycle calls forwarded to run and pause its map.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
        map.release();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBundle(CAMERA_STATE_KEY, map.saveCamera());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width > 0 && height > 0) {
            map.onViewLaidOut();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a solid colour is drawn here, where the SDK's MapView renders the map itself.
        canvas.drawColor(PLACEHOLDER_COLOR);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapInProgress = true;
                return true;
            // Here a drag past the touch slop only cancels the tap, while in the SDK a drag pans
            // the map.
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    tapInProgress = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapInProgress) {
                    tapInProgress = false;
                    performClick();
                    map.performClickAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapInProgress = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
