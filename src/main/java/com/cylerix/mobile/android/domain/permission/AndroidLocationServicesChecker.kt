/*
 * Reports whether location services are switched on for the device, which is separate from whether
 * the app holds location permission. It returns false when no LocationManager is available. From
 * API 28 on it reads the single system location switch.
 */
package com.cylerix.mobile.android.domain.permission

import android.content.Context
import android.location.LocationManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.cylerix.mobile.domain.permission.PermissionChecker

class AndroidLocationServicesChecker(
  private val context: Context
) : PermissionChecker {

  override fun isPermissionGranted(): Boolean {
    // A missing system service is treated the same as location being off.
    val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return false

    var enabled = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      enabled = locationManager.isLocationEnabled
    } else {
      // Before API 28, location counts as on when either provider is enabled
      enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    return enabled
  }
}
