/*
 * Static numeric helpers: greatest common divisor, base-2 logarithm, angle wrapping, packing four
 * bytes into an int, a power-of-two test and a doubling search.
 */
package com.google.android.libraries.maps.fu;

import androidx.core.app.ActivityManagerCompat;

public final class zzq {
    /**
     * 1/ln 2, so multiplying a natural log by it gives a base-2 log.
     */
    private static final float zza = (float) (1.0 / Math.log(2));

    /**
     * Euclid's algorithm. For 12 and 18 the pairs go (18,12), (12,6), (6,0), giving 6.
     */
    public static int zza(int first, int second) {
        if (first <= 0 || second <= 0) {
            throw new IllegalArgumentException(
                    "Greatest common divisor should be computed on numbers greater than zero.");
        }
        while (second != 0) {
            int previous = first;
            first = second;
            second = previous % first;
        }
        return first;
    }

    /**
     * Base-2 logarithm; 8 gives about 3.
     */
    public static float zzb(float value) {
        return ((float) Math.log(value)) * zza;
    }

    public static float zza(float from, float to, float min, float max) {
        return from + ((to - from) * ((ActivityManagerCompat.clamp(0.0f, min, max) - min) / (max - min)));
    }

    /**
     * Makes one 360-degree shift, so results fall in [-180, 180) only for inputs from -540 up to
     * but not including 540; 190 gives -170 and -190 gives 170.
     */
    public static float zza(float angle) {
        if (angle >= 180.0f) {
            return angle - 360.0f;
        }
        if (angle < -180.0f) {
            return angle + 360.0f;
        }
        return angle;
    }

    /**
     * Little-endian: byte0 is the lowest byte. Each value is masked to 8 bits, so (0,1,0,0) gives
     * 256.
     */
    public static int zza(int byte0, int byte1, int byte2, int byte3) {
        return ((byte0 & 255) << 0) | 0 | ((byte1 & 255) << 8) | ((byte2 & 255) << 16) | ((byte3 & 255) << 24);
    }

    /**
     * True for powers of two, and also for 0, since 0 & -1 is 0.
     */
    public static boolean zza(int value) {
        return (value & (value - 1)) == 0;
    }

    /**
     * Doubles src until it is at least trg; trg 100 and src 16 give 128. src must be positive for
     * the loop to end when trg is larger.
     */
    public static int zzb(int trg, int src) {
        while (src < trg) {
            src <<= 1;
        }
        return src;
    }
}
