package com.cylerix.mobile.android.discovery

import androidx.lifecycle.Observer

/**
 * Reflects a [BottomSheetState] LiveData on one of [DiscoveryMapFragment]'s bottom sheets;
 * [id] selects the sheet.
 */
internal class DiscoveryMapObserver(
    private val id: Int,
    private val capture0: Any?,
    private val capture1: Any?,
    private val capture2: Any?
) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        // A value that is not a BottomSheetState throws ClassCastException. An id other than 0 or
        // 1 throws NullPointerException.
        when (id) {
            /**
             * Reflects the state on the deals bottom sheet behavior.
             */
            0 -> {
                val state = state as BottomSheetState
                (capture0 as DiscoveryMapFragment).dealsBottomSheetBehavior.state = (capture0 as DiscoveryMapFragment).bottomSheetStateMapper.toBehaviorState(state)
                // Only EXPANDED sets the deals handle to 1f. Other states leave the handle as it
                // was.
                if (state == BottomSheetState.EXPANDED) {
                    (capture0 as DiscoveryMapFragment).updateDealsHandleState(1f)
                }
            }
            /**
             * Reflects the state on the merchant details bottom sheet behavior.
             */
            1 -> {
                val state = state as BottomSheetState
                (capture0 as DiscoveryMapFragment).merchantDetailsBottomSheetBehavior.state = (capture0 as DiscoveryMapFragment).bottomSheetStateMapper.toBehaviorState(state)
            }
            else -> throw NullPointerException()
        }
    }
}
