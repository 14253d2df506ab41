/*
 * Reacts to an order tab change by refreshing locations, showing bottom-sheet saved addresses only
 * for DELIVERY, and refreshing details for the map-selected merchant.
 */
package com.cylerix.android.olo.features.locations.list.viewmodel

import com.cylerix.mobile.domain.order.OrderType
import kotlinx.coroutines.CoroutineScope

internal suspend fun LocationSelectionViewModel.updateTabIndexSelection(
    viewModelScope: CoroutineScope,
    orderType: OrderType
) {
    updateLocationsState(coroutineScope = viewModelScope, hasNewSearchSuggestionBounds = true)
    updateBottomSheetSavedAddressesState(orderType == OrderType.DELIVERY, null)
    updateBottomSheetDetailsState(_viewState.value?.mapSelectedMerchantId)

}
