// Stand-in for the maps SDK's BitmapDescriptor, because that SDK is not served by any registry
// reachable here. It holds the bitmap of a marker icon.
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
