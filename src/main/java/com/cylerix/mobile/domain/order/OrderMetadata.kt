/*
 * Groups the checkout details of an order: timing, type, delivery, contact, note, status and
 * payment. Only the delivery method and drop-off instructions may be null.
 */
package com.cylerix.mobile.domain.order

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod

data class OrderMetadata(
        val time: OrderTime,
        val orderType: OrderType,
        val deliveryMethod: DeliveryMethod?,
        val dropOffInstructions: String?,
        val deliveryAddress: Address,
        val contactInfo: ContactInfo,
        val note: String,
        val orderStatus: OrderStatus,
        val paymentMethod: OrderPaymentMethod)
