/*
 * Builds an OrderInfo for the current order. It reads the order and its metadata from the order
 * repository, then looks up the merchant group, the order type details and the payment details.
 * The address is the delivery address for delivery orders; otherwise it is the address of the
 * group's merchant whose id matches the order's merchant. The stored payment choice is resolved
 * into a PaymentMethod, and a mixed choice may reduce to the gift card alone. A selected card that
 * cannot be found raises OrderException.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.Order
import com.cylerix.mobile.domain.order.OrderException
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderPaymentMethod
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.payment.PaymentRepository
import java.math.BigDecimal

class GetCurrentOrderUseCase(
    private val orderRepository: OrderRepository,
    private val merchantRepository: MerchantRepository,
    private val paymentRepository: PaymentRepository
) {
    suspend fun getOrderInfo(): OrderInfo {
        val order = orderRepository.getCurrentOrder()
        val orderMetadata = orderRepository.getCurrentOrderMetadata()
        val merchantGroup = merchantRepository.getMerchantGroupById(order.merchantId)
        val address = if (orderMetadata.orderType == OrderType.DELIVERY) {
            orderMetadata.deliveryAddress
        } else {
            // If no merchant in the group has the order's merchantId, first throws
            // NoSuchElementException, so pickup orders need their merchant listed in the group.
            merchantGroup.merchants.first { it.merchantId == order.merchantId }.address
        }
        val orderTypeDetails = merchantRepository.getOrderTypeDetails(order.merchantId, order.orderTypeId)

        // The when is used as a value with no else branch, so it must cover every
        // OrderPaymentMethod variant. Only NotSet leaves paymentMethod null.
        val paymentMethod = when (val method = orderMetadata.paymentMethod) {
            is OrderPaymentMethod.Card -> getCreditCardPaymentMethod(order.merchantId, method.paymentMethodId)
            is OrderPaymentMethod.Giftcard -> paymentRepository.getGiftCardDetails(method.number, merchantGroup.organizationId)
            OrderPaymentMethod.Cash -> PaymentMethod.Cash
            is OrderPaymentMethod.Mixed -> method.adjustMixedPaymentMethod(merchantGroup, order)
            OrderPaymentMethod.NotSet -> null
        }

        return OrderInfo(
            order = order,
            orderTypeDetails = orderTypeDetails,
            orderDateTime = orderMetadata.time,
            orderType = orderMetadata.orderType,
            deliveryMethod = orderMetadata.deliveryMethod,
            dropOffInstructions = orderMetadata.dropOffInstructions,
            address = address,
            contactInfo = orderMetadata.contactInfo,
            note = orderMetadata.note,
            orderStatus = orderMetadata.orderStatus,
            paymentMethod = paymentMethod
        )
    }

    /**
     * Subtracts the order's display total from the gift card balance. For example, a balance of 30
     * against a total of 25 gives 5, which returns the gift card alone. A balance of 20 gives -5,
     * which returns a Mixed method with the credit card. The credit card is only looked up in the
     * second case, so a missing card throws only when the gift card falls short.
     */
    private suspend fun OrderPaymentMethod.Mixed.adjustMixedPaymentMethod(merchantGroup: MerchantGroup, order: Order): PaymentMethod {
        val giftCardPaymentMethod = paymentRepository.getGiftCardDetails(giftCard.number, merchantGroup.organizationId)
        val giftCardBalance = giftCardPaymentMethod.balance
        val compare = giftCardBalance.subtract(order.displayTotalAmount)
        // The gift card alone is enough when its balance covers the whole total
        return if (compare >= BigDecimal.ZERO) {
            giftCardPaymentMethod
        } else {
            val creditCardPaymentMethod = getCreditCardPaymentMethod(order.merchantId, creditCard.paymentMethodId)
            PaymentMethod.Mixed(
                creditCard = creditCardPaymentMethod,
                giftCard = giftCardPaymentMethod
            )
        }
    }

    /**
     * A null id selects the draft card from the repository. Any other id is matched against the
     * merchant's saved cards. A miss in either branch throws OrderException with the same message.
     */
    private suspend fun getCreditCardPaymentMethod(merchantId: String, paymentMethodId: Int?): PaymentMethod.CreditCard {
        return if (paymentMethodId != null) {
            val savedCards = paymentRepository.getSavedPaymentMethods(merchantId)
            savedCards.firstOrNull { it.id == paymentMethodId }
                ?: throw OrderException("Selected payment method doesn't exist")
        } else {
            paymentRepository.getDraftPaymentMethod()
                ?: throw OrderException("Selected payment method doesn't exist")
        }
    }
}
