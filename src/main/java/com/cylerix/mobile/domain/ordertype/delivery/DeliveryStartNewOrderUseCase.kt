package com.cylerix.mobile.domain.ordertype.delivery

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.OrderTypeFeature
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.ordertype.NoValidOrderTimeFoundException
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.GetDefaultOrderDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.OrderingAvailability
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import com.cylerix.mobile.domain.usecase.order.exception.UnsupportedOrderTypeException
import com.cylerix.mobile.android.getTodayClosingDateTime
import com.cylerix.mobile.android.isAfterOrEqual
import com.cylerix.mobile.android.isOpenNow
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

/**
 * Builds a delivery order on the order repository step by step, then notifies watchers. Every step
 * after the availability check writes to the newly created order, so each must stay after
 * createEmptyOrder.
 */
class DeliveryStartNewOrderUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val getDefaultOrderDeliveryAddressUseCase: GetDefaultOrderDeliveryAddressUseCase,
    private val updateOrderContactInfoUseCase: UpdateOrderContactInfoUseCase,
    private val getOrderEstimationUseCase: GetOrderEstimationUseCase,
) : StartNewOrderForDeliveryUseCase {

    /**
     * Starts a new delivery order.
     *
     * @throws UnsupportedOrderTypeException if order type is not supported by the merchant
     * @throws NoValidOrderTimeFoundException if there is no available order time for the merchant
     */
    override suspend fun run(merchant: Merchant, address: Address?): StartNewDeliveryOrderResult {
        // Fails before any estimate or order is made when the merchant has no delivery info.
        val deliveryInfo = merchant.orderTypeInfoForType(OrderType.DELIVERY)
            ?: throw UnsupportedOrderTypeException()

        // Estimate the ordering availability for delivery.
        val orderTimeAvailability = getOrderEstimationUseCase.run(
            merchant = merchant,
            orderType = OrderType.DELIVERY,
            address = address,
        )

        // The merchant can't take an order right now.
        if (orderTimeAvailability is OrderingAvailability.CantOrder) {
            // No order is created on this path. With a 45 lead time at 20:30 and closing at 21:00,
            // the candidate 21:15 is at or past closing, so the closing result is returned; a
            // candidate before closing throws instead.
            val todayClosingTime = merchant.getTodayClosingDateTime(OrderType.DELIVERY)
            val nextOrderTimeCandidate = merchant.currentTime
                .plusMinutes(deliveryInfo.leadTime.toLong())

            return if (nextOrderTimeCandidate.isAfterOrEqual(todayClosingTime)) {
                StartNewDeliveryOrderResult.CantFulfillOrderBeforeClosing
            } else {
                throw NoValidOrderTimeFoundException()
            }
        }

        // Create the order.
        orderRepository.createEmptyOrder(
            merchantId = merchant.merchantId,
            orderTypeId = deliveryInfo.orderTypeId,
            orderTime = (orderTimeAvailability as OrderingAvailability.CanOrder).orderTime,
            orderType = OrderType.DELIVERY,
        )

        // If the order type supports contactless delivery,
        // we set it as the default delivery method by default.
        if (deliveryInfo.features.contains(OrderTypeFeature.CONTACTLESS_DELIVERY)) {
            orderRepository.updateDeliveryMethod(DeliveryMethod.CONTACTLESS, null)
        }

        // If we don't have an address, select the default
        // address for the customer. This can be null.
        val deliveryAddress = address ?: getDefaultOrderDeliveryAddressUseCase.run()
        // A null address is stored as is when the default lookup also returns null.
        orderRepository.updateDeliveryAddress(deliveryAddress)

        setDefaultPaymentMethod(merchant)

        // Set the order contact information with its default values.
        updateOrderContactInfoUseCase.run()

        // Notify that we have a new order
        val orderInfo = getCurrentOrderUseCase.getOrderInfo()
        // Notified last so watchers receive the order with delivery method, address, payment and
        // contact info already set.
        orderWatcher.notifyOrderUpdated(orderInfo)

        // Report how the order was started based on the ordering availability
        return when (orderTimeAvailability) {
            is OrderingAvailability.PreorderOnly -> {
                StartNewDeliveryOrderResult.PreorderStarted(
                    isOpenNow = merchant.isOpenNow(OrderType.DELIVERY),
                    asapTime = orderTimeAvailability.orderTime.dateTime
                )
            }
            is OrderingAvailability.Available -> {
                val timeLeft = orderTimeAvailability.timeLeft

                // The bound is inclusive: timeLeft 5 gives OrderStartedClosingSoon(5), while 6
                // gives OrderStarted.
                if (timeLeft <= 5) {
                    StartNewDeliveryOrderResult.OrderStartedClosingSoon(timeLeft)
                } else {
                    StartNewDeliveryOrderResult.OrderStarted
                }
            }
            else -> StartNewDeliveryOrderResult.CantFulfillOrderBeforeClosing
        }
    }

    /**
     * If the customer has a default payment method it picks it.
     */
    suspend fun setDefaultPaymentMethod(merchant: Merchant) {
        val savedPaymentMethods = paymentRepository.getSavedPaymentMethods(
            merchant.merchantId
        )

        // If several saved methods are marked default, the first one listed wins. With none, the
        // order's payment method is left unchanged.
        val defaultPaymentMethod = savedPaymentMethods.firstOrNull {
            it.isDefault
        }

        if (defaultPaymentMethod != null) {
            orderRepository.updatePaymentMethod(defaultPaymentMethod)
        }
    }
}
