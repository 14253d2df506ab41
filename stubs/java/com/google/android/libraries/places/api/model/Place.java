// Stand-in for the Places SDK's Place, because no version of that SDK is served by a registry
// reachable here. A place's details; a field that was not asked for in the fetch is null.
package com.google.android.libraries.places.api.model;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class Place {
    public enum Field {
        NAME,
        LAT_LNG,
        VIEWPORT,
        ADDRESS_COMPONENTS
    }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final LatLngBounds viewport;
    private final AddressComponents addressComponents;

    public Place(String id, String name, LatLng latLng, LatLngBounds viewport, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.viewport = viewport;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LatLngBounds getViewport() {
        return viewport;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
