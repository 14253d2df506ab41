/*
 * Resolves the current position from the location provider into an address via the geocoder;
 * exceptions from either call reach the caller.
 */
package com.cylerix.mobile.domain.usecase.customer

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.geo.LocationProvider

public class GetCustomerAddressByLocationProviderUseCase(
    private val locationProvider: LocationProvider,
    private val geocoder: Geocoder,
) {
    public suspend fun run(): Address {
        val latLng = locationProvider.getMyLocation()
        return geocoder.getAddressFromGeoPoint(latLng)
    }
}
