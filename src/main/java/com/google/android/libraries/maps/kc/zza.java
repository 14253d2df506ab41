/*
 * Holds a polygon as an array of integer points, with equality and hashing taken element by
 * element from that array. The constructor scans every point for the smallest and largest x and y.
 * The string form and the containment test read only indices 0 to 3, so both need at least four
 * points. The containment test walks the closed loop 0-1, 1-2, 2-3, 3-0 and passes each edge to
 * zzb's ray test.
 */
package com.google.android.libraries.maps.kc;

import java.util.Arrays;

public final class zza extends zzf {
    /**
     * The array passed to the constructor is held as given, and it is public, so its points can
     * still change after construction.
     */
    public final zzb[] zza;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof zza)) {
            return false;
        } else {
            return Arrays.equals(this.zza, ((zza) o).zza);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.zza);
    }

    public zza(zzb[] points) {
        this.zza = points;
        // Reading points[0] makes an empty array throw ArrayIndexOutOfBoundsException; with a
        // single point the loop never runs and min equals max.
        int minX = points[0].zza;
        int maxX = minX;
        int minY = points[0].zzb;
        int maxY = minY;
        for (int i = 1; i < points.length; i++) {
            int x = points[i].zza;
            if (x < minX) {
                minX = x;
            }
            if (x > maxX) {
                maxX = x;
            }
            int y = points[i].zzb;
            if (y < minY) {
                minY = y;
            }
            if (y > maxY) {
                maxY = y;
            }
        }
        // Bounding box of the points; the result is not kept.
        new zzd(new zzb(minX, minY), new zzb(maxX, maxY));
    }

    @Override
    public final String toString() {
        String first = String.valueOf(this.zza[0]);
        String second = String.valueOf(this.zza[1]);
        String third = String.valueOf(this.zza[2]);
        String fourth = String.valueOf(this.zza[3]);
        // The extra 5 covers the two brackets and three commas.
        StringBuilder sb = new StringBuilder(first.length() + 5 + second.length() + third.length() + fourth.length());
        sb.append("[");
        sb.append(first);
        sb.append(",");
        sb.append(second);
        sb.append(",");
        sb.append(third);
        sb.append(",");
        sb.append(fourth);
        sb.append("]");
        return sb.toString();
    }

    // Inside when exactly one edge crosses the ray from the point.
    public final boolean zza(zzb point) {
        int count;
        int firstCount = zzb.zza(this.zza[0], this.zza[1], point) ? 1 : 0;
        if (zzb.zza(this.zza[1], this.zza[2], point)) {
            count = firstCount + 1;
        } else {
            count = firstCount;
        }
        if (zzb.zza(this.zza[2], this.zza[3], point)) {
            count++;
        }
        // Each of the four edge tests adds at most one, so the count ranges from 0 to 4 before it
        // is compared with 1.
        return (zzb.zza(this.zza[3], this.zza[0], point) ? count + 1 : count) == 1;
    }
}
