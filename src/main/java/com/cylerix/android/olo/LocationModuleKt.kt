/*
 * Registers Koin singletons that bind the domain location, geocoding and place-suggestion
 * interfaces to Android implementations. Each is built from the app Context and other resolved
 * definitions the first time it is requested.
 */
@file:JvmName("LocationModuleKt")

package com.cylerix.android.olo

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.cylerix.android.olo.geo.AndroidFusedLocationProvider
import com.cylerix.android.olo.geo.AndroidGeocoder
import com.cylerix.mobile.android.domain.GooglePlacesLocationSuggestionsRepository
import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.geo.LocationProvider
import com.cylerix.mobile.domain.geo.LocationSuggestionsRepository
import org.koin.dsl.module

// These definitions replace any earlier ones registered for the same types.
val locationModule = module {
    // The fused-location client is fetched from Play services for the app Context once, inside
    // this singleton, so it is shared by every consumer.
    single<LocationProvider>(override = true) {
        AndroidFusedLocationProvider(
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(get<Context>()),
            dispatcherProvider = get()
        )
    }
    single<Geocoder>(override = true) {
        AndroidGeocoder(
            context = get<Context>(),
            dispatcherProvider = get()
        )
    }
    single<LocationSuggestionsRepository>(override = true) {
        // Only the Context is resolved here, with its type inferred from the constructor
        // parameter.
        GooglePlacesLocationSuggestionsRepository(
            context = get(),
        )
    }
}
