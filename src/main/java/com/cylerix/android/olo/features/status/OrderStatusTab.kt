package com.cylerix.android.olo.features.status

/**
 * The tabs of the order status screen. The tab label is the constant's name.
 */
enum class OrderStatusTab {
    PICKUP,
    DELIVERY,
    REWARDS,
    RECEIPT
}
