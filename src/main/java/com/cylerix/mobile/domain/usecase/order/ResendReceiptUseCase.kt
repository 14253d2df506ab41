/*
 * Thin pass-through that asks the order repository to resend one order's receipt to a destination.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.OrderRepository

class ResendReceiptUseCase(val orderRepository: OrderRepository) {
    suspend fun run(merchantId: String, orderId: String, destination: String) {
        orderRepository.resendReceipt(merchantId, orderId, destination)
    }
}
