/*
 * Loads the default merchant group and fills the location selection view state from it. Merchants
 * go into allLocations, saved addresses are fetched only when a session exists, and each merchant
 * of the selected order type becomes a map marker and a list item. Each list item carries lazy
 * pickup and delivery jobs on the main dispatcher with the given exception handler. When launched
 * from the consumer app, it ends by selecting the default merchant's marker.
 */
package com.cylerix.android.olo.features.locations.list.viewmodel

import com.cylerix.android.olo.features.common.location.LocationListItem
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionViewState
import com.cylerix.android.util.text.TextContainer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

internal suspend fun LocationSelectionViewModel.loadMerchantGroup(
    viewModelScope: CoroutineScope,
    exceptionHandler: CoroutineExceptionHandler
) {
    // Load merchant group from merchant repository.
    val merchantGroup = merchantRepository.getMerchantGroupById(defaultMerchantId)

    // Set all locations from merchant data.
    allLocations = merchantGroup.merchants

    // Load saved address if there is a session.
    if (sessionRepository.hasSession()) {
        // Without a session, savedAddresses keeps whatever value it already had.
        savedAddresses = customerRepository.getCustomerAddresses()
    }

    // If the current view state is null it stays null, so the data lands in allLocations but
    // nothing is shown.
    _viewState.value = _viewState.value?.let {
        it.copy(
            title = TextContainer.Value(merchantGroup.name),
            mapLocations = getLocationsForSelectedOrderType().map { merchant ->
                LocationSelectionViewState.MapLocation(
                    merchant.addressGeometry.location,
                    merchant.merchantId
                )
            },
            listLocations = getLocationsForSelectedOrderType().map { merchant ->
                val pickupStatus = viewModelScope.async(dispatcherProvider.main + exceptionHandler, CoroutineStart.LAZY) {
                    createPickupOrderTypeViewStateForList(merchant)

                }

                val deliveryStatus =
                    viewModelScope.async(dispatcherProvider.main + exceptionHandler, CoroutineStart.LAZY) {
                        createDeliveryOrderTypeViewStateForList(merchant)
                    }

                LocationListItem(
                    merchantId = merchant.merchantId,
                    title = merchant.name,
                    address = merchant.address.toString(),
                    distanceLabel = null,
                    pickupJob = pickupStatus,
                    deliveryJob = deliveryStatus,
                    geoPoint = merchant.addressGeometry.location
                )
            },
            searchSuggestionBounds = merchantGroup.getBounds()
        )
    }

    // If started from the consumer app, select the default merchant on the map.
    if (startedFromConsumerApp) {
        // Runs only after the view state holds the new markers and list.
        onMapMarkerClicked(defaultMerchantId)
    }
}
