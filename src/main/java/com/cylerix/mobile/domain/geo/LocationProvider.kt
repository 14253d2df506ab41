/*
 * Suspends until it can return the current position as a non-null GeoPoint.
 */
package com.cylerix.mobile.domain.geo

interface LocationProvider {
    suspend fun getMyLocation(): GeoPoint
}
