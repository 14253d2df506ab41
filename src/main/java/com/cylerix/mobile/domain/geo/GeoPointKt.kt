/*
 * Gives GeoPoint a distanceTo method that calls computeDistanceBetween with this point first.
 */
@file:JvmName("GeoPointKt")

package com.cylerix.mobile.domain.geo

import com.cylerix.android.olo.R.style

fun GeoPoint.distanceTo(geoPoint: GeoPoint): Double {
    return computeDistanceBetween(this, geoPoint)
}
