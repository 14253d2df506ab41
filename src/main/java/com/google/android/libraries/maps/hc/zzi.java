/*
 * Reports whether the package "com.google.android.gms" is installed and passes
 * GoogleSignatureVerifier's public-signature check. A package that is found but fails the check
 * logs an error and yields false.
 */
package com.google.android.libraries.maps.hc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.common.GoogleSignatureVerifier;

public final class zzi {
    public static boolean zza(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // 64 is PackageManager.GET_SIGNATURES
            PackageInfo packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
            if (GoogleSignatureVerifier.getInstance(context).isGooglePublicSignedPackage(packageInfo)) {
                return true;
            }
            String packageName = String.valueOf(packageInfo.packageName);
            // Both branches build the same message text, and an empty name just leaves the prefix
            // on its own.
            InstrumentInjector.log_e("InstantAppsApi", packageName.length() != 0 ? "Incorrect signature for package ".concat(packageName) : new String("Incorrect signature for package "));
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package counts as a failed check, not an error.
            return false;
        }
    }
}
