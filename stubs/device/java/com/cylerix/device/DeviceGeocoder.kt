package com.cylerix.device

/*
 * The device's geocoder. This device has no geocoding service, and Robolectric leaves the blocking
 * Geocoder lookups to the platform, which waits about a minute for one; here a lookup answers at
 * once with no address, as on a phone without a geocoder backend. Registered for every run in
 * src/test/resources/robolectric.properties; a test that needs an address in a place gives its own
 * shadow in its @Config.
 */

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = emptyList()

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = emptyList()
}
