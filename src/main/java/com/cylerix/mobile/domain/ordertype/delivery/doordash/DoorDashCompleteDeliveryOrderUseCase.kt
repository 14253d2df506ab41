/*
 * Places a DoorDash delivery order. It checks the order info, syncs the order time, has DoorDash
 * validate the order, submits it to the order repository, then creates the DoorDash delivery and
 * stores its tracking details against the order. The steps run in sequence and any thrown
 * exception stops the rest, so a failure after orderRepository.completeOrder leaves the order
 * submitted without delivery info or COMPLETED status.
 */
package com.cylerix.mobile.domain.ordertype.delivery.doordash

import com.cylerix.mobile.domain.loyalty.SignUpForLoyaltyIfNeededUseCase
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.CompleteOrderException
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderStatus
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.customer.SaveCustomerDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.order.command.CompleteOrderForDeliveryUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase
import java.math.BigDecimal
import kotlinx.coroutines.flow.first

class DoorDashCompleteDeliveryOrderUseCase(
    private val updateOrderTimeUseCase: UpdateOrderTimeUseCase,
    private val saveCustomerDeliveryAddressUseCase: SaveCustomerDeliveryAddressUseCase,
    private val signUpForLoyaltyIfNeededUseCase: SignUpForLoyaltyIfNeededUseCase,
    private val orderRepository: OrderRepository,
    private val merchantRepository: MerchantRepository,
    private val paymentRepository: PaymentRepository,

    private val doorDashGateway: DoorDashGateway
) : CompleteOrderForDeliveryUseCase {
    override suspend fun completeOrder(
        orderInfo: OrderInfo,
        orderTime: OrderTime,
        tipAmount: BigDecimal
    ) {
        if (orderInfo.paymentMethod == null) {
            throw CompleteOrderException.PaymentMethodNotSpecifiedException
        }

        if (orderInfo.orderType != OrderType.DELIVERY) {
            throw CompleteOrderException.InvalidOrderTypeException
        }

        // The address is judged by its string form, so this rejects only an address whose
        // toString() is empty or whitespace.
        if (orderInfo.address
                .toString()
                .isBlank()
        ) {
            throw CompleteOrderException.InvalidDeliveryAddressException
        }

        // The time is written only when the requested time differs from the one already on the
        // order info.
        if (orderTime != orderInfo.orderDateTime) {
            updateOrderTimeUseCase.run(orderTime)
        }

        // first() takes the current merchant details from the flow and stops collecting.
        val merchant = merchantRepository
            .getMerchantDetails(orderInfo.order.merchantId)
            .first()

        // Validation runs before loyalty sign-up and order submission, so a rejected order
        // triggers neither.
        doorDashGateway.validateOrder(merchant, orderInfo, orderTime, tipAmount)

        // The returned user id becomes the customerId of the submitted order.
        val userId = signUpForLoyaltyIfNeededUseCase.run(
            email = orderInfo.contactInfo.email,
            merchantId = orderInfo.order.merchantId
        )

        orderRepository.completeOrder(
            customerId = userId,
            order = orderInfo.order,
            deliveryAddress = orderInfo.address,
            contactInfo = orderInfo.contactInfo,
            paymentMethod = orderInfo.paymentMethod,
            tipAmount = tipAmount,
            notes = orderInfo.note
        )

        // The delivery is created only after the order is stored, so if this throws, the order
        // remains submitted with no third-party delivery info.
        val deliveryInfo = doorDashGateway.createDelivery(merchant, orderInfo, orderTime, tipAmount)

        // Both quoted and estimated times are filled from the same estimates.
        orderRepository.updateThirdPartyDeliveryInfo(
            order = orderInfo.order,
            thirdPartyDeliveryInfo = ThirdPartyDeliveryInfo(
                deliveryServiceId = deliveryInfo.id,
                orderNumber = deliveryInfo.providerId,
                trackingUrl = deliveryInfo.deliveryTrackingUrl,
                quotedPickupDateTime = deliveryInfo.estimatedPickupTime,
                estimatedPickupDateTime = deliveryInfo.estimatedPickupTime,
                quotedDeliveryDateTime = deliveryInfo.estimatedDeliveryTime,
                estimatedDeliveryDateTime = deliveryInfo.estimatedDeliveryTime,
            )
        )

        // Saving the address is best-effort and must not fail the order.
        try {
            saveCustomerDeliveryAddressUseCase.run(orderInfo.address)
        } catch (ignored: Exception) {
        }

        // Drafts are cleared only once the delivery exists and its info is saved, so any earlier
        // failure leaves them in place.
        orderRepository.discardDraftOrder()
        paymentRepository.discardDraftPaymentMethod()

        // The status is set last and is reached only if every earlier step succeeded.
        orderRepository.updateOrderStatus(OrderStatus.COMPLETED)
    }
}
