/*
 * Checks whether a package is installed. The three-argument form first requires the package to
 * hold the c2dm SEND permission. The public static field zza keeps the name from the last
 * successful lookup.
 */
package com.google.android.libraries.maps.ha;

import android.content.pm.PackageManager;

import com.fullstory.instrumentation.InstrumentInjector;

public final class zza {
    public static String zza;

    public static boolean zza(PackageManager packageManager, String packageName) {
        try {
            // Assigned only when the lookup succeeds, so a NameNotFoundException leaves the
            // previous zza unchanged.
            zza = packageManager.getApplicationInfo(packageName, 0).packageName;
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean zza(PackageManager packageManager, String packageName, String component) {
        // 0 is PackageManager.PERMISSION_GRANTED
        if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", packageName) == 0) {
            return zza(packageManager, packageName);
        }
        // The capacity is both string lengths plus 56 characters of fixed text, so the builder
        // never has to grow.
        StringBuilder sb = new StringBuilder((String.valueOf(packageName).length() + 56) + String.valueOf(component).length());
        sb.append("Possible malicious package ");
        sb.append(packageName);
        sb.append(" declares ");
        sb.append(component);
        sb.append(" without permission");
        String message = sb.toString();
        // A package without the permission is logged as a warning and rejected without any install
        // lookup.
        InstrumentInjector.log_w("InstanceID", message);
        return false;
    }
}
