/*
 * Asks the user for location permission through a Fragment and passes the outcome to a
 * RequestPermissionCallback. requestPermission stores the callback and has the fragment request
 * fine and coarse location under request code 1. The system's answer does not reach this class on
 * its own, so the host fragment must forward its own onRequestPermissionsResult to the method of
 * that name here. That method then calls the stored callback's granted or denied method. The order
 * is fixed: a result forwarded before any requestPermission call finds no callback and is dropped.
 */
package com.cylerix.mobile.android.domain.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager

import androidx.fragment.app.Fragment

import com.cylerix.mobile.domain.permission.PermissionRequester
import com.cylerix.mobile.domain.permission.RequestPermissionCallback

import timber.log.Timber

class AndroidLocationPermissionRequester(
  private val fragment: Fragment
) : PermissionRequester {

  /**
   * Only the latest callback is kept, and it is not cleared after a result is delivered.
   */
  private var callback: RequestPermissionCallback? = null

  fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // Results with any other request code are ignored, so the host fragment can forward every
    // result unchanged.
    when (requestCode) {
      LOCATION_PERMISSION_REQUEST_CODE -> {
        // An empty result means the request was interrupted, and neither callback runs. Otherwise
        // the request counts as granted if either fine or coarse location was granted.
        if (grantResults.isEmpty()) {
          Timber.i("User interaction was cancelled.")
        } else if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
          // Permission was granted.
          callback?.onRequestedPermissionsGranted()
        } else {
          // Permission denied.
          callback?.onRequestedPermissionsDenied()
        }
      }
    }
  }

  override fun requestPermission(callback: RequestPermissionCallback) {
    this.callback = callback
    fragment.requestPermissions(LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST_CODE)
  }

  private companion object {
    @Suppress("DEPRECATION")
    @Deprecated(
      message = "Location provisioning should be moved to scope of spot flow",
      level = DeprecationLevel.WARNING,
      replaceWith = ReplaceWith("LocationPermissionFlow")
    )
    val LOCATION_PERMISSIONS = arrayOf(
      ACCESS_FINE_LOCATION,
      ACCESS_COARSE_LOCATION
    )

    /**
     * Another permission request from the same fragment that also used code 1 would be handled
     * here as a location result.
     */
    const val LOCATION_PERMISSION_REQUEST_CODE = 1
  }
}
