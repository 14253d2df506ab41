package com.cylerix.mobile.android.discovery

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The states the discovery screen keeps for its bottom sheets. [state] is the matching
 * BottomSheetBehavior state, [visible] whether the sheet is shown at all, and a back press moves a
 * dismissable sheet to its [dismissedState]: expanded sheets collapse, collapsed ones hide.
 */
enum class BottomSheetState(
    @BottomSheetBehavior.State val state: Int,
    val visible: Boolean
) {
    HIDDEN(BottomSheetBehavior.STATE_HIDDEN, false),
    COLLAPSED(BottomSheetBehavior.STATE_COLLAPSED, true),
    EXPANDED(BottomSheetBehavior.STATE_EXPANDED, true),
    HALF_EXPANDED(BottomSheetBehavior.STATE_HALF_EXPANDED, true),
    // Dragging or settling; never stored, so it keeps the sheet as it is.
    OTHER(BottomSheetBehavior.STATE_HIDDEN, true);

    val isDismissable: Boolean
        get() = this == EXPANDED || this == HALF_EXPANDED || this == COLLAPSED

    val dismissedState: BottomSheetState
        get() = when (this) {
            EXPANDED, HALF_EXPANDED -> COLLAPSED
            COLLAPSED -> HIDDEN
            else -> this
        }
}
