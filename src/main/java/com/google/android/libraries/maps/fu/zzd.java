/*
 * Static helpers: one reads the "maps_client_id" value through the context's content resolver, and
 * one builds a device label from the Build fields.
 */
package com.google.android.libraries.maps.fu;

import android.content.Context;
import android.os.Build;

public class zzd {
    /**
     * Private, so the class cannot be instantiated.
     */
    private zzd() {}

    public static String zza(Context context) {
        String realClientId = "dev";
        // Any exception from the lookup, including one from a null context, keeps "dev".
        try {
            realClientId =  com.google.android.libraries.maps.hi.zza.zza(context.getContentResolver(),
                    "maps_client_id", "dev");
        } catch (Exception e) {}
        return realClientId;
    }

    public static String zza() {
        // Hyphens become underscores so that the only hyphens in the result are the two separators
        // added below; manufacturer "A-B" becomes "A_B".
        String realManufacturer = Build.MANUFACTURER.replace('-', '_');
        String realDevice = Build.DEVICE.replace('-', '_');
        String realModel = Build.MODEL.replace('-', '_');

        return "android:" + realManufacturer + "-" + realDevice + "-" + realModel;
    }
}
