// Stand-in for the maps SDK's CameraUpdate, because that SDK is not served by any registry reachable
// here. A camera move, computed against the map it is applied to (its view size and padding).
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        /** The new camera position, or null when the map view has no size to compute it yet. */
        CameraPosition apply(GoogleMap map);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition applyTo(GoogleMap map) {
        return move.apply(map);
    }
}
