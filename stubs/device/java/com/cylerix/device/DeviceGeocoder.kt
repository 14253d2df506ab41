package com.cylerix.device

/*
 * The device's geocoder. This device has no geocoding service (Robolectric leaves the blocking
 * Geocoder lookups to the platform, which waits about a minute for one); it knows the places that
 * the stand-in backend's seed lists, ZIP code centres with their city and state (`zipCodes`). A
 * text is placed at the centre of the last ZIP code in it, a point is named by the nearest ZIP
 * code, its city and state (no streets are known). A text with no known ZIP code finds nothing.
 * Registered for every run in src/test/resources/robolectric.properties.
 */

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> {
        val zip = Regex("""\b(\d{5})(-\d{4})?\b""").findAll(locationName).lastOrNull()?.groupValues?.get(1)
        val place = zip?.let { places()[it] } ?: return emptyList()
        return listOf(address(zip, place))
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val scale = Math.cos(Math.toRadians(latitude))
        val nearest = places().minByOrNull { (_, place) ->
            val north = (place[0] as Number).toDouble() - latitude
            val east = ((place[1] as Number).toDouble() - longitude) * scale
            north * north + east * east
        } ?: return emptyList()
        return listOf(address(nearest.key, nearest.value).also {
            it.latitude = latitude
            it.longitude = longitude
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun places(): Map<String, List<Any?>> =
        DevicePlugin.server.zipCodes().orEmpty().mapValues { it.value as List<Any?> }

    private fun address(zip: String, place: List<Any?>) = Address(Locale.US).apply {
        latitude = (place[0] as Number).toDouble()
        longitude = (place[1] as Number).toDouble()
        locality = place.getOrNull(2) as String?
        adminArea = place.getOrNull(3) as String?
        postalCode = zip
        countryCode = "US"
    }
}
