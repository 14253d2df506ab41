/*
 * Lifecycle states of an order, from draft to completed, expired or cancelled.
 */
package com.cylerix.mobile.domain.order

enum class OrderStatus {
    DRAFT,
    COMPLETED,
    EXPIRED,
    CANCELLED_BY_USER
}
