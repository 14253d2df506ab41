/*
 * Refreshes the map's bottom padding on every slide and state change of a bottom sheet; unlike the
 * merchant details callback, it leaves marker selection alone.
 */
package com.cylerix.android.olo.features.locations.list

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MerchantDetailsBottomSheetSlideCallback(
    private val fragment: LocationSelectionFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.updateBottomMapPadding()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.updateBottomMapPadding()
    }
}
