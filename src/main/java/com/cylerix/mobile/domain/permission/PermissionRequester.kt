/*
 * Single-method contract for requesting a permission, reporting back through the supplied
 * callback.
 */
package com.cylerix.mobile.domain.permission

interface PermissionRequester {
    fun requestPermission(callback: RequestPermissionCallback)
}
