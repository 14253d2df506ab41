package com.cylerix.android.olo.features.status

/**
 * The tabs shown, in order, and the one whose screen is displayed.
 */
data class OrderStatusTabViewState(
    val tabs: List<OrderStatusTab>,
    val selectedTab: OrderStatusTab
)
