/*
 * Stores the chosen payment method on the order, keeps any newly entered card as a draft, then
 * notifies watchers with the reloaded order. The draft is saved whether the new card is the whole
 * method or the card part of a mixed payment.
 */
package com.cylerix.mobile.domain.usecase.order.payment

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

class SetOrderPaymentMethodUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
) {

    suspend fun run(paymentMethod: PaymentMethod) {
        orderRepository.updatePaymentMethod(paymentMethod)

        if (paymentMethod is PaymentMethod.CreditCard.New) {
            paymentRepository.saveDraftPaymentMethod(paymentMethod)
        }
        if (paymentMethod is PaymentMethod.Mixed && paymentMethod.creditCard is PaymentMethod.CreditCard.New) {
            paymentRepository.saveDraftPaymentMethod(paymentMethod.creditCard)
        }

        // This runs after both saves so watchers get the order with the updated method.
        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
