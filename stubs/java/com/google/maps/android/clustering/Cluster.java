// Stand-in for the maps clustering utility's Cluster, because that library is not served by any
// registry reachable here. A group of items shown as one marker.
package com.google.maps.android.clustering;

import com.google.android.libraries.maps.model.LatLng;
import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
