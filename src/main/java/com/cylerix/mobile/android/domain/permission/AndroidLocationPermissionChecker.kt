/*
 * Reports whether the app holds location permission at either precision. isPermissionGranted
 * checks fine location and then coarse location through ContextCompat. It returns true as soon as
 * one is granted, so coarse access alone is enough, and returns false only when both are missing.
 */
package com.cylerix.mobile.android.domain.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.cylerix.mobile.domain.permission.PermissionChecker

class AndroidLocationPermissionChecker(
  private val context: Context
) : PermissionChecker {

  override fun isPermissionGranted(): Boolean {
    // The order of the array does not change the answer; it only decides which permission is
    // checked first.
    for (permission in LOCATION_PERMISSIONS) {
      val granted = ContextCompat.checkSelfPermission(
        context,
        permission
      ) == PackageManager.PERMISSION_GRANTED
      if (granted) {
        return true
      }
    }
    return false
  }

  private companion object {
    /**
     * The deprecation annotation makes any code that reads this array get a compiler warning that
     * points to LocationPermissionFlow.
     */
    @Suppress("DEPRECATION")
    @Deprecated(
      message = "Location provisioning should be moved to scope of spot flow",
      level = DeprecationLevel.WARNING,
      replaceWith = ReplaceWith("LocationPermissionFlow")
    )
    private val LOCATION_PERMISSIONS = arrayOf(
      ACCESS_FINE_LOCATION,
      ACCESS_COARSE_LOCATION
    )
  }
}
