/*
 * Drives the saved-addresses bottom sheet from a pair holding the sheet state and the start-order
 * state. Hidden hides the sheet. Visible expands it, enables the delivery button as the state says
 * and shows its progress from the start-order state. It then resubmits the address list with the
 * selected entry flagged.
 */
package com.cylerix.android.olo.features.locations.list

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylerix.android.olo.features.locations.common.startorder.StartOrderViewState
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetSavedAddressesViewState
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.mobile.android.R

class SavedAddressesObserver<T : Any>(
        private val fragment: LocationSelectionFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // The pair's first value must be the sheet state and its second the start-order state; the
        // casts throw otherwise.
        val stateAndStartOrderState = t as Pair<*, *>
        val stateValue = stateAndStartOrderState.first as LocationSelectionBottomSheetSavedAddressesViewState
        val startOrderState = stateAndStartOrderState.second as StartOrderViewState

        when (stateValue) {
            LocationSelectionBottomSheetSavedAddressesViewState.Hidden -> fragment.savedAddressesBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            is LocationSelectionBottomSheetSavedAddressesViewState.Visible -> {
                with(fragment.binding.savedAddressesLayout) {
                    fragment.savedAddressesBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                    // Enabling follows the sheet state, while progress follows the start-order
                    // state, so the two flags change independently.
                    savedAddressOrderDeliveryButton.isEnabled = stateValue.buttonEnabled
                    savedAddressOrderDeliveryButton.setProgressVisible(startOrderState.deliveryButtonProgressVisible, R.string.order_delivery)

                    (fragment.savedAddressesAdapter as SavedAddressesAdapter).submitList(
                            stateValue.addresses.map {
                                // Selection is matched by equality, so any address equal to
                                // selectedAddress is flagged, even if it is a different instance.
                                AddressItem(it == stateValue.selectedAddress, it)
                            }
                    )
                }
            }
        }
    }
}
