/*
 * Gathers one order's full details into a single immutable value: the order, its timing and type,
 * delivery, address, contact, note, status and payment.
 */
package com.cylerix.mobile.domain.order

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.payment.PaymentMethod

/**
 * Only deliveryMethod, dropOffInstructions and paymentMethod may be null; note is always a
 * non-null String.
 */
data class OrderInfo(
    val order: Order,
    val orderTypeDetails: OrderTypeDetails,
    val orderDateTime: OrderTime,
    val orderType: OrderType,
    val deliveryMethod: DeliveryMethod?,
    val dropOffInstructions: String?,
    val address: Address,
    val contactInfo: ContactInfo,
    val note: String,
    val orderStatus: OrderStatus,
    val paymentMethod: PaymentMethod?
)
