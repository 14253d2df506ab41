/*
 * Builds the OS label once, e.g. "Android 13" from the release string.
 */
package com.cylerix.mobile.android.utilities

import android.os.Build

object DeviceInfoUtils {
    val os: String = "Android ${Build.VERSION.RELEASE}"
}
