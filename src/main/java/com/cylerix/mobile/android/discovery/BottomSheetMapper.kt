/*
 * Converts between the Material bottom sheet's integer state constants and the BottomSheetState
 * enum, in both directions.
 */
package com.cylerix.mobile.android.discovery

import android.annotation.SuppressLint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylerix.mobile.android.discovery.BottomSheetState.*

class BottomSheetMapper {

    // Unmapped behavior states, such as dragging or settling, become OTHER; the suppression lets
    // the when skip those IntDef values.
    @SuppressLint("SwitchIntDef")
    fun fromBehaviorState(@BottomSheetBehavior.State state: Int): BottomSheetState {
        return when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> COLLAPSED
            BottomSheetBehavior.STATE_EXPANDED -> EXPANDED
            BottomSheetBehavior.STATE_HALF_EXPANDED -> HALF_EXPANDED
            BottomSheetBehavior.STATE_HIDDEN -> HIDDEN
            else -> OTHER
        }
    }

    @BottomSheetBehavior.State
    fun toBehaviorState(state: BottomSheetState): Int {
        return when (state) {
            EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
            COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
            HALF_EXPANDED -> BottomSheetBehavior.STATE_HALF_EXPANDED
            // OTHER maps to STATE_HIDDEN, so it comes back as HIDDEN on a round trip.
            HIDDEN, OTHER -> BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
