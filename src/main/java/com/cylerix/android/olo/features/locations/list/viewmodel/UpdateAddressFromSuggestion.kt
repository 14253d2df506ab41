/*
 * Applies a chosen search suggestion by fetching its full location, then setting the address, the
 * user point and the refreshed locations.
 */
package com.cylerix.android.olo.features.locations.list.viewmodel

import com.cylerix.mobile.domain.geo.Location
import kotlinx.coroutines.CoroutineScope

internal suspend fun LocationSelectionViewModel.updateAddressFromSuggestion(
    viewModelScope: CoroutineScope,
    suggestion: Location
) {
    // Throws IllegalStateException if the suggestion's id resolves to no location.
    val address = checkNotNull(locationSuggestionsRepository.getLocationById(suggestion.id))
    updateAddressState(address.address)
    updateUserGeoPoint(address.geoPoint)
    updateLocationsState(coroutineScope = viewModelScope, hasNewSearchSuggestionBounds = true)
}
