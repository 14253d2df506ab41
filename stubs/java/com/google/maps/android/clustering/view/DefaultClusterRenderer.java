// Stand-in for the maps clustering utility's DefaultClusterRenderer, because that library is not
// served by any registry reachable here. Clusters of at least MIN_CLUSTER_SIZE items become one marker
// whose icon is a coloured disc with the bucketed count; smaller clusters become one marker per item.
// Subclasses adjust the markers in onBeforeClusterItemRendered / onBeforeClusterRendered.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private static final int MIN_CLUSTER_SIZE = 4;
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};
    private static final float CLUSTER_ICON_SIZE_DP = 40f;

    /** The marker drawn for each item shown on its own. */
    public static class MarkerCache<T> {
        public final Map<T, Marker> mCache = new HashMap<>();
        private final Map<Marker, T> items = new HashMap<>();

        private void put(T item, Marker marker) {
            mCache.put(item, marker);
            items.put(marker, item);
        }

        private void clear() {
            mCache.clear();
            items.clear();
        }
    }

    protected final MarkerCache<T> mMarkerCache = new MarkerCache<>();

    private final GoogleMap map;
    private final float density;
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private final SparseArray<BitmapDescriptor> clusterIcons = new SparseArray<>();

    /**
     * The clusterManager argument is ignored in this stub, and markers go straight onto the map
     * through addMarker. The library renderer adds them through the manager's marker collections
     * instead.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Unlike the library renderer, which renders on its own schedule and animates markers
        // between clusterings, this stub removes every marker and adds the new set at once, on the
        // calling thread.
        onRemove();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition()).anchor(0.5f, 0.5f);
                onBeforeClusterRendered(cluster, options);
                clusterMarkers.put(map.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    if (item.getTitle() != null) {
                        options.title(item.getTitle());
                    }
                    if (item.getSnippet() != null) {
                        options.snippet(item.getSnippet());
                    }
                    onBeforeClusterItemRendered(item, options);
                    mMarkerCache.put(item, map.addMarker(options));
                }
            }
        }
    }

    @Override
    public void onRemove() {
        for (Marker marker : new ArrayList<>(mMarkerCache.mCache.values())) {
            marker.remove();
        }
        for (Marker marker : new ArrayList<>(clusterMarkers.keySet())) {
            marker.remove();
        }
        mMarkerCache.clear();
        clusterMarkers.clear();
    }

    @Override
    public T getClusterItem(Marker marker) {
        return mMarkerCache.items.get(marker);
    }

    @Override
    public Cluster<T> getCluster(Marker marker) {
        return clusterMarkers.get(marker);
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    /** The cluster's size below the first bucket, else the largest bucket it reaches. */
    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        if (size < BUCKETS[0]) {
            return size;
        }
        int bucket = BUCKETS[0];
        for (int candidate : BUCKETS) {
            if (size >= candidate) {
                bucket = candidate;
            }
        }
        return bucket;
    }

    protected String getClusterText(int bucket) {
        return bucket < BUCKETS[0] ? String.valueOf(bucket) : bucket + "+";
    }

    /** From blue for small clusters towards red for large ones. */
    protected int getColor(int clusterSize) {
        float share = Math.min(clusterSize, 300) / 300f;
        return Color.HSVToColor(new float[] {220f * (1f - share), 1f, 0.6f});
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(getDescriptorForCluster(cluster));
    }

    /** A disc in getColor(bucket) with getClusterText(bucket) on it; one icon per bucket. */
    protected BitmapDescriptor getDescriptorForCluster(Cluster<T> cluster) {
        int bucket = getBucket(cluster);
        BitmapDescriptor icon = clusterIcons.get(bucket);
        if (icon == null) {
            int size = Math.max(1, Math.round(CLUSTER_ICON_SIZE_DP * density));
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
            disc.setColor(Color.WHITE);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, disc);
            disc.setColor(getColor(bucket));
            canvas.drawCircle(size / 2f, size / 2f, size / 2f - 3f * density, disc);
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(14f * density);
            float baseline = size / 2f - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(getClusterText(bucket), size / 2f, baseline, text);
            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            clusterIcons.put(bucket, icon);
        }
        return icon;
    }
}
