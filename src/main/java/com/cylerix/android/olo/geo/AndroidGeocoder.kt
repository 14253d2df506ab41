/*
 * Turns addresses into coordinates and back with the platform geocoder, taking only the best
 * match. A failed forward lookup yields null, while a failed reverse lookup throws
 * IllegalStateException. The reverse result fills the domain Address with empty strings for
 * missing parts.
 */
package com.cylerix.android.olo.geo

import android.content.Context
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.geo.Geocoder
import kotlinx.coroutines.withContext

/**
 * Geocoder over the platform's android.location.Geocoder; lookups run on the io dispatcher.
 */
class AndroidGeocoder(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) : Geocoder {

    /**
     * Created on first lookup, inside the io context.
     */
    private val geocoder by lazy { android.location.Geocoder(context) }

    /**
     * These list-returning overloads block until done, which is why they run on the io dispatcher.
     */
    @Suppress("DEPRECATION")
    override suspend fun getGeoPointFromAddress(address: Address): GeoPoint? =
        withContext(dispatcherProvider.io) {
            // A blank address has nothing to look up.
            if (address.toString().isBlank()) return@withContext null
            geocoder.getFromLocationName(address.toString(), 1)
                ?.firstOrNull()
                ?.let { GeoPoint(it.latitude, it.longitude) }
        }

    @Suppress("DEPRECATION")
    override suspend fun getAddressFromGeoPoint(geoPoint: GeoPoint): Address =
        withContext(dispatcherProvider.io) {
            // With subThoroughfare "12" and thoroughfare "Main St", address1 is "12 Main St"; with
            // only the name it is "Main St".
            val found = geocoder.getFromLocation(geoPoint.latitude, geoPoint.longitude, 1)
                ?.firstOrNull()
                ?: throw IllegalStateException("No address found for $geoPoint")
            // Street joins number and name with a space, skipping a missing one.
            Address(
                address1 = listOfNotNull(found.subThoroughfare, found.thoroughfare).joinToString(" "),
                city = found.locality ?: "",
                countryCode = found.countryCode ?: "",
                provinceCode = found.adminArea ?: "",
                zipCode = found.postalCode ?: "",
                address2 = ""
            )
        }
}
