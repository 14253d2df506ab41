/*
 * Starts an order from the nearest location for the address chosen in the saved-addresses sheet,
 * using the merchant id from the fragment's arguments.
 */
package com.cylerix.android.olo.features.locations.list

import android.view.View
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetSavedAddressesViewState

class SavedAddressesClickListener(
    private val fragment: LocationSelectionFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewState = fragment.viewModel.savedAddressesViewState.value
        // A click does nothing when the sheet state is not Visible or when no address is selected.
        if (viewState is LocationSelectionBottomSheetSavedAddressesViewState.Visible) {
            viewState.selectedAddress?.let { selectedAddress ->
                fragment.startOrderViewModel.onOrderFromNearestLocationClicked(
                    fragment.args.merchantId, selectedAddress, fragment.navigator, fragment.messagePresenter
                )
            }
        }
    }
}
