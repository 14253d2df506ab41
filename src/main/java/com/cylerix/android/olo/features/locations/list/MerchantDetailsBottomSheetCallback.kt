/*
 * Keeps the map's bottom padding in step with the merchant details sheet as it slides or changes
 * state, and clears the selected marker once the sheet is hidden.
 */
package com.cylerix.android.olo.features.locations.list

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MerchantDetailsBottomSheetCallback(
    private val fragment: LocationSelectionFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // deselect map marker upon hiding
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.viewModel.onMapMarkerClicked(null)
        }
        // Padding is refreshed for every new state, the hidden state included.
        fragment.updateBottomMapPadding()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.updateBottomMapPadding()
    }
}
