// Stand-in for the maps clustering utility's fixed cluster, because that library is not served by
// any registry reachable here. A cluster with a set position and items.
package com.google.maps.android.clustering.algo;

import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng position;
    private final List<T> items;

    public StaticCluster(LatLng position, Collection<T> items) {
        this.position = position;
        this.items = new ArrayList<>(items);
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public Collection<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public String toString() {
        return "StaticCluster{position=" + position + ", size=" + items.size() + "}";
    }
}
