// Stand-in for the maps clustering utility's ClusterItem, because that library (for the maps SDK
// whose stand-in is in com.google.android.libraries.maps) is not served by any registry reachable here.
package com.google.maps.android.clustering;

import com.google.android.libraries.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
