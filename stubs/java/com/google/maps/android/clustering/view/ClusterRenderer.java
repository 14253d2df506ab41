// Stand-in for the maps clustering utility's ClusterRenderer, because that library is not served by
// any registry reachable here. Puts clusters on the map as markers, and tells which item or cluster a
// marker stands for.
package com.google.maps.android.clustering.view;

import com.google.android.libraries.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    /** Takes this renderer's markers off the map. */
    void onRemove();

    /** The item a single-item marker stands for, or null. */
    T getClusterItem(Marker marker);

    /** The cluster a cluster marker stands for, or null. */
    Cluster<T> getCluster(Marker marker);
}
