/*
 * Resends the current order's receipt to the given destination, taking the merchant and order ids
 * from the stored current order.
 */
package com.cylerix.mobile.domain.usecase.order

class ResendCurrentOrderReceiptUseCase(
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val resendReceiptUseCase: ResendReceiptUseCase
) {
    suspend fun run(destination: String) {
        val order = getCurrentOrderUseCase.getOrderInfo().order
        resendReceiptUseCase.run(order.merchantId, order.id, destination)
    }
}
