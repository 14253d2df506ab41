/*
 * Groups the fixed failures of completing an order as singleton exceptions, so callers can match
 * them exhaustively with when.
 */
package com.cylerix.mobile.domain.order

sealed class CompleteOrderException(override val message: String) : OrderException(message) {
    object PaymentMethodNotSpecifiedException :
        CompleteOrderException("Payment method not specified")

    object InvalidOrderTypeException :
        CompleteOrderException("Invalid order type")

    object InvalidDeliveryAddressException :
        CompleteOrderException("Invalid delivery address")
}
