package com.cylerix.device

/*
 * The device's fused location provider. This device has no Google Play services, so the real
 * client never answers under Robolectric; here it answers with the platform's last known location
 * (LocationManager), which a test sets as on any Robolectric device:
 * shadowOf(locationManager).simulateLocation(location). Only the calls the app makes are served.
 * Registered for every run in src/test/resources/robolectric.properties.
 */

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(LocationServices::class)
class DeviceLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)
            ) { proxy, method, args ->
                when (method.name) {
                    "getLastLocation", "getCurrentLocation" -> Tasks.forResult(lastKnown(locationManager))
                    "toString" -> "DeviceLocation"
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    else -> throw UnsupportedOperationException("${method.name}: not served by this device")
                }
            } as FusedLocationProviderClient
        }

        @Suppress("MissingPermission")
        private fun lastKnown(locationManager: LocationManager): Location? =
            locationManager.allProviders.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}
