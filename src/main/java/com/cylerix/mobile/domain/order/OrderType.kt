package com.cylerix.mobile.domain.order

/**
 * Ordinals follow declaration order (0 is delivery, 1 is pickup); the type is stored by name and
 * read back with valueOf.
 */
enum class OrderType {
    DELIVERY,
    PICKUP
}
