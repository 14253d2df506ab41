/*
 * Completes a draft delivery order in a fixed sequence. It validates the draft and signs the
 * contact up for loyalty when needed. It then submits the order, clears the draft order and
 * payment method, and marks the status completed. Because the steps run in order, a throw from
 * validation, loyalty sign-up or submission leaves both drafts in place.
 */
package com.cylerix.mobile.domain.ordertype.delivery.inhouse

import com.cylerix.mobile.domain.loyalty.SignUpForLoyaltyIfNeededUseCase
import com.cylerix.mobile.domain.order.CompleteOrderException
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderStatus
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.customer.SaveCustomerDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.order.command.CompleteOrderForDeliveryUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase

import java.math.BigDecimal

class InHouseCompleteOrderForDeliveryUseCase(
    private val updateOrderTimeUseCase: UpdateOrderTimeUseCase,
    private val saveCustomerDeliveryAddressUseCase: SaveCustomerDeliveryAddressUseCase,
    private val signUpForLoyaltyIfNeededUseCase: SignUpForLoyaltyIfNeededUseCase,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
) : CompleteOrderForDeliveryUseCase {

    override suspend fun completeOrder(
        currentOrder: OrderInfo,
        orderTime: OrderTime,
        tip: BigDecimal,
    ) {
        // Only the first matching branch runs. So the order time is updated only when the payment
        // method, order type and address all pass, and the time differs from the draft's.
        when {
            currentOrder.paymentMethod == null -> throw CompleteOrderException.PaymentMethodNotSpecifiedException
            currentOrder.orderType != OrderType.DELIVERY -> throw CompleteOrderException.InvalidOrderTypeException
            currentOrder.address.toString().isBlank() -> throw CompleteOrderException.InvalidDeliveryAddressException
            orderTime != currentOrder.orderDateTime -> updateOrderTimeUseCase.run(orderTime)
        }

        val loyaltyInfo = signUpForLoyaltyIfNeededUseCase.run(
            email = currentOrder.contactInfo.email,
            merchantId = currentOrder.order.merchantId,
        )

        // The !! relies on the null check on the payment method above. The loyalty info from the
        // previous step goes with the order.
        orderRepository.completeOrder(
            loyaltyInfo,
            currentOrder.order,
            currentOrder.address,
            currentOrder.contactInfo,
            currentOrder.paymentMethod!!,
            tip,
            currentOrder.note,
        )

        // Any exception from saving the address is swallowed, so the order still counts as
        // completed.
        try {
            saveCustomerDeliveryAddressUseCase.run(currentOrder.address)
        } catch (e: Exception) {
            // A failure to save the address does not fail the completed order
        }

        // Drafts are cleared only after the order is submitted, and the status is set to COMPLETED
        // last.
        orderRepository.discardDraftOrder()
        paymentRepository.discardDraftPaymentMethod()
        orderRepository.updateOrderStatus(OrderStatus.COMPLETED)
    }
}
