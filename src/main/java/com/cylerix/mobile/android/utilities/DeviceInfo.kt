/*
 * Bundles five string fields describing a device, with data-class equality and copy.
 */
package com.cylerix.mobile.android.utilities

data class DeviceInfo(
    val name: String,
    val platform: String,
    val version: String,
    val os: String,
    val locale: String)
