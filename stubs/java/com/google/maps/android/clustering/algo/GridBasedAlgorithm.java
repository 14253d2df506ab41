// Stand-in for the maps clustering utility's grid algorithm, because that library is not served by
// any registry reachable here. Items whose Web Mercator positions at the given zoom fall into the same
// square of GRID_SIZE units (256 units = the world at zoom 0) form one cluster, placed at the mean of
// their positions.
package com.google.maps.android.clustering.algo;

import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GridBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private static final double GRID_SIZE = 100.0;

    private final Set<T> items = new LinkedHashSet<>();

    @Override
    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    @Override
    public Collection<T> getItems() {
        return Collections.unmodifiableCollection(new ArrayList<>(items));
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        double worldSize = 256.0 * Math.pow(2.0, Math.floor(zoom));
        Map<Long, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            double x = (position.longitude + 180.0) / 360.0 * worldSize;
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(position.latitude))));
            double y = (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * worldSize;
            long cell = ((long) Math.floor(x / GRID_SIZE) << 32) ^ (long) Math.floor(y / GRID_SIZE);
            cells.computeIfAbsent(cell, key -> new ArrayList<>()).add(item);
        }
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> cellItems : cells.values()) {
            double latitude = 0.0;
            double longitude = 0.0;
            for (T item : cellItems) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            clusters.add(new StaticCluster<>(
                    new LatLng(latitude / cellItems.size(), longitude / cellItems.size()), cellItems));
        }
        return clusters;
    }
}
