/*
 * Describes the saved addresses bottom sheet as either hidden or visible. When visible, it holds
 * the address list, the selected address (null when none is selected) and whether its button is
 * enabled.
 */
package com.cylerix.android.olo.features.locations.list.model

import com.cylerix.mobile.domain.customer.Address

sealed class LocationSelectionBottomSheetSavedAddressesViewState {
  object Hidden : LocationSelectionBottomSheetSavedAddressesViewState()

  data class Visible(
    val buttonEnabled: Boolean,
    val selectedAddress: Address?,
    val addresses: List<Address>,
  ) : LocationSelectionBottomSheetSavedAddressesViewState()
}
