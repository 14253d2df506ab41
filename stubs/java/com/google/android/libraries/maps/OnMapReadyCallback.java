// Stand-in for the maps SDK's OnMapReadyCallback, because that SDK is not served by any registry
// reachable here.
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
