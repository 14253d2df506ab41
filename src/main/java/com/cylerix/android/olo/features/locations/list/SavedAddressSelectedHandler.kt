/*
 * Handles a tap on a saved address. It enters the address's string form as the typed address, then
 * marks that address as selected in the saved-addresses sheet.
 */
package com.cylerix.android.olo.features.locations.list

import com.cylerix.mobile.domain.customer.Address

class SavedAddressSelectedHandler(
        private val fragment: LocationSelectionFragment
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        // The cast throws if the item is not an Address.
        val address = item as Address
        val viewModel = fragment.viewModel
        viewModel.onAddressEntered(address.toString())
        viewModel.updateBottomSheetSavedAddressesState(true, address)
    }
}
