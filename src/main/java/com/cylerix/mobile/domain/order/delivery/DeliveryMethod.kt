package com.cylerix.mobile.domain.order.delivery

/**
 * Stored with toString and read back with valueOf.
 */
enum class DeliveryMethod {
    CONTACTLESS,
    REGULAR
}
