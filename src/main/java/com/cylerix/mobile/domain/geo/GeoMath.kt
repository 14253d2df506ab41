/*
 * Spherical geometry on an Earth of radius 6371009 m. One function measures the great-circle
 * distance between two points, and the other finds the point reached after a given distance along
 * a heading. Both work in radians internally.
 */
package com.cylerix.mobile.domain.geo

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// Haversine distance in meters
fun computeDistanceBetween(from: GeoPoint, to: GeoPoint): Double {
    val lat1 = Math.toRadians(from.latitude)
    val lng1 = Math.toRadians(from.longitude)
    val lat2 = Math.toRadians(to.latitude)
    val lng2 = Math.toRadians(to.longitude)
    val EARTH_RADIUS = 6371009.0
    val latSin = sin((lat1 - lat2) * 0.5)
    val lngSin = sin((lng1 - lng2) * 0.5)
    // Haversine term. Example: two equator points 1° of longitude apart give 2·R·0.5° in radians,
    // about 111195 m.
    val a = cos(lat2) * (cos(lat1) * (lngSin * lngSin)) + latSin * latSin
    val arcsin = asin(sqrt(a))
    return EARTH_RADIUS * 2.0 * arcsin
}

fun computeOffset(from: GeoPoint, distance: Double, heading: Double): GeoPoint {
    // Meters divided by the radius gives the angular distance in radians.
    val distance = distance / 6371009.0
    val heading = Math.toRadians(heading)
    val fromLatitude = Math.toRadians(from.latitude)
    val fromLongitude = Math.toRadians(from.longitude)
    val cosDistance = kotlin.math.cos(distance)
    val sinDistance = kotlin.math.sin(distance)
    val sinFromLatitude = kotlin.math.sin(fromLatitude)
    val cosFromLatitude = kotlin.math.cos(fromLatitude)
    // Heading is in degrees clockwise from north, so 0 adds the full distance to the latitude.
    val sinLatitude = cosDistance * sinFromLatitude + sinDistance * cosFromLatitude * kotlin.math.cos(heading)
    val dLng = kotlin.math.atan2(
        sinDistance * cosFromLatitude * kotlin.math.sin(heading),
        cosDistance - sinFromLatitude * sinLatitude
    )
    return GeoPoint(Math.toDegrees(kotlin.math.asin(sinLatitude)), Math.toDegrees(fromLongitude + dLng))
}
