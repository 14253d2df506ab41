/*
 * Loyalty display state whose defaults mean loyalty is hidden with zero spots.
 */
package com.cylerix.android.olo.features.loyalty

data class ViewState(
    val loyaltyEnabled: Boolean = false,
    val spots: Int = 0
)
