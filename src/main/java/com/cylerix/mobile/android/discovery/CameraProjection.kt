/*
 * Describes where a map camera should point: a GeoPoint with a zoom level, a LatLngBounds box, or
 * a User case that carries no data. Position and Bounds compare by value, so two instances with
 * equal fields are equal and hash alike.
 */
package com.cylerix.mobile.android.discovery

import com.google.android.libraries.maps.model.LatLngBounds
import com.cylerix.mobile.domain.geo.GeoPoint

sealed class CameraProjection {

    class Position(
        val latLng: GeoPoint,
        val zoomLevel: Float
    ) : CameraProjection() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Position

            if (latLng != other.latLng) return false
            // Float.compareTo makes NaN equal NaN and 0.0f differ from -0.0f, which agrees with
            // Float.hashCode below.
            if (zoomLevel.compareTo(other.zoomLevel) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = latLng.hashCode()
            // Combines the two field hashes with multiplier 31, covering the same fields that
            // equals checks.
            result = 31 * result + zoomLevel.hashCode()
            return result
        }

        override fun toString(): String {
            return "Position(latLng=$latLng, zoomLevel=$zoomLevel)"
        }
    }

    class Bounds(
        val bounds: LatLngBounds
    ) : CameraProjection() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Bounds

            if (bounds != other.bounds) return false

            return true
        }

        override fun hashCode(): Int {
            return bounds.hashCode()
        }

        override fun toString(): String {
            return "Bounds(bounds=$bounds)"
        }
    }

    object User : CameraProjection()

}
