/*
 * Receives the outcome of a permission request: one call for granted, one for denied.
 */
package com.cylerix.mobile.domain.permission

interface RequestPermissionCallback {
    fun onRequestedPermissionsGranted()
    fun onRequestedPermissionsDenied()
}
