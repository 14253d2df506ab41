/*
 * Immutable screen state for pickup details: visibility flags, ASAP-only mode, and display texts.
 */
package com.cylerix.android.olo.features.ordertype.pickup

data class PickupDetailsViewState(
    val buttonProgressVisible: Boolean,
    val moreLocationsVisible: Boolean,
    val asapOnly: Boolean,
    val merchantMessage: String,
    val orderTimeEstimation: String
)
