/*
 * Tracks which start-order button, delivery or pickup, shows progress; both start hidden.
 */
package com.cylerix.android.olo.features.locations.common.startorder

data class StartOrderViewState(
    val deliveryButtonProgressVisible: Boolean = false,
    val pickupButtonProgressVisible: Boolean = false
)
