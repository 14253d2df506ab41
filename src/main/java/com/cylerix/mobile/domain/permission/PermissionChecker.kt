/*
 * Answers whether a permission is granted; the check takes no arguments.
 */
package com.cylerix.mobile.domain.permission

interface PermissionChecker {
    fun isPermissionGranted(): Boolean
}
