/*
 * Registers a Koin module that builds three view models for location selection, each resolving its
 * repositories, formatters and dispatcher provider from the container with get(). Two of them also
 * take runtime values, which callers must pass to parametersOf in the exact order of the
 * destructured lambda, since Koin hands them out by position.
 */
package com.cylerix.android.olo.features.locations.di

import com.cylerix.android.olo.features.locations.common.startorder.StartOrderViewModel
import com.cylerix.android.olo.features.locations.details.OrderTypeFilter
import com.cylerix.android.olo.features.locations.details.viewmodel.LocationSelectionDetailsViewModel
import com.cylerix.android.olo.features.locations.list.viewmodel.LocationSelectionViewModel
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val locationsModule = module {
    // Callers pass four values in this order; the second, addressDescription, is handed over as
    // merchantId and selectedAddress as userGeoPoint, and the two nullable values may be null.
    viewModel { (orderTypeFilter: OrderTypeFilter, addressDescription: String, selectedAddress: GeoPoint?, addressItem: Address?) ->
        LocationSelectionDetailsViewModel(
            orderTypeFilter = orderTypeFilter,
            userGeoPoint = selectedAddress,
            merchantId = addressDescription,
            deliveryAddress = addressItem,
            merchantRepository = get(),
            getOrderEstimationUseCase = get(),
            distanceFormatter = get(),
            dateTimeFormatters = get(),
            dispatcherProvider = get(),
        )
    }

    // Takes no runtime values, so every dependency must already be defined in the container.
    viewModel {
        StartOrderViewModel(
            merchantRepository = get(),
            deliveryServiceProviderFactory = get(),
            startNewOrderForPickupUseCase = get(),
            dateTimeFormatters = get(),
            dispatcherProvider = get()
        )
    }

    // The four runtime values go positionally into the first four constructor parameters, so the
    // order in parametersOf decides which Boolean is which; the permission checker is looked up
    // under the "location" qualifier.
    viewModel { (showConnectivityErrorToast: Boolean, orderTypeFilter: String, thirdArgument: Boolean, fourthArgument: Boolean) ->
        LocationSelectionViewModel(
            showConnectivityErrorToast,
            orderTypeFilter,
            thirdArgument,
            fourthArgument,

            merchantRepository = get(),
            sessionRepository = get(),
            customerRepository = get(),
            locationSuggestionsRepository = get(),
            locationPermissionChecker = get(named("location")),
            getOrderEstimationUseCase = get(),
            locationProvider = get(),
            geocoder = get(),

            distanceFormatter = get(),
            dateTimeFormatters = get(),
            currencyFormatter = get(),

            dispatcherProvider = get(),
        )
    }
}
