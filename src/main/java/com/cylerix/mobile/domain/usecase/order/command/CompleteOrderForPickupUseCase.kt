/*
 * Completes the current draft order as a pickup order. It reads the draft, rejects it unless a
 * payment method is set and the type is pickup, moves the order time if the caller's time differs,
 * and gets a loyalty customer id from the contact email and merchant. It then submits the order
 * with no delivery address. Finally it clears the draft order and draft payment method and marks
 * the order completed.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.loyalty.SignUpForLoyaltyIfNeededUseCase
import com.cylerix.mobile.domain.order.CompleteOrderException
import com.cylerix.mobile.domain.order.OrderStatus
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import java.math.BigDecimal

class CompleteOrderForPickupUseCase(
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val updateOrderTimeUseCase: UpdateOrderTimeUseCase,
    private val signUpForLoyaltyIfNeededUseCase: SignUpForLoyaltyIfNeededUseCase,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
) {
    suspend fun run(time: OrderTime, tipAmount: BigDecimal) {
        val draftOrder = getCurrentOrderUseCase.getOrderInfo()

        // The payment check runs first, so a draft with no payment method and a non-pickup type
        // fails with PaymentMethodNotSpecifiedException.
        if (draftOrder.paymentMethod == null) {
            throw CompleteOrderException.PaymentMethodNotSpecifiedException
        }

        if (draftOrder.orderType != OrderType.PICKUP) {
            throw CompleteOrderException.InvalidOrderTypeException
        }

        if (time != draftOrder.orderDateTime) {
            updateOrderTimeUseCase.run(time)
        }

        val loyaltyCustomerId = signUpForLoyaltyIfNeededUseCase.run(
            email = draftOrder.contactInfo.email,
            merchantId = draftOrder.order.merchantId
        )

        orderRepository.completeOrder(
            customerId = loyaltyCustomerId,
            order = draftOrder.order,
            deliveryAddress = null,
            contactInfo = draftOrder.contactInfo,
            paymentMethod = draftOrder.paymentMethod,
            tipAmount = tipAmount,
            notes = draftOrder.note
        )

        // The drafts are cleared only after completeOrder returns, so if submission throws, the
        // draft order and payment method stay in place for a retry.
        orderRepository.discardDraftOrder()
        paymentRepository.discardDraftPaymentMethod()

        orderRepository.updateOrderStatus(status = OrderStatus.COMPLETED)
    }
}
