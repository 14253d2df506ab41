/*
 * Moves the current order to a merchant's order type. A different merchant gets a freshly started
 * pickup or delivery order. The same merchant with another type gets its existing order updated in
 * place. The same merchant with the same type changes nothing. Every path that does not throw ends
 * by notifying watchers.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProviderFactory
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.StartNewOrderForPickupUseCase
import com.cylerix.mobile.domain.usecase.order.exception.UnsupportedOrderTypeException
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

class ChangeOrderTypeIfNeededUseCase (
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val deliveryServiceProviderFactory: DeliveryServiceProviderFactory,
    private val startNewOrderForPickupUseCase: StartNewOrderForPickupUseCase,
    private val getAsapTimeForOrderUseCase: GetAsapTimeForOrderUseCase,
    private val orderRepository: OrderRepository,
    private val orderWatcher: CurrentOrderWatcher
) {
    suspend fun run(merchant: Merchant, type: OrderType, time: OrderTime?) {
        // Throws before any read or write when the merchant lists no info for the requested type.
        val orderTypeId = merchant.orderTypeInfoForType(type)?.orderTypeId ?: throw UnsupportedOrderTypeException()
        val currentOrderInfo = getCurrentOrderUseCase.getOrderInfo()
        // With the same merchant and the same type id, nothing is written; only the notify below
        // runs.
        if (currentOrderInfo.order.orderTypeId == orderTypeId || currentOrderInfo.order.merchantId != merchant.merchantId) {
            // A different merchant needs a fresh order; keep cash and gift card payment methods on it
            if (merchant.merchantId != currentOrderInfo.order.merchantId) {
                // Other order types start no new order, yet the payment carry-over below still
                // runs.
                when (type) {
                    OrderType.PICKUP -> startNewOrderForPickupUseCase.run(merchant)
                    OrderType.DELIVERY -> {
                        val deliveryAddress = orderRepository.getCurrentOrderMetadata().deliveryAddress
                        val provider = deliveryServiceProviderFactory.create(merchant)
                        provider.startOrder(merchant, deliveryAddress)
                    }
                    else -> {}
                }
                // This is the payment method read before the new order was started.
                val method = currentOrderInfo.paymentMethod
                if (method is PaymentMethod.Cash || method is PaymentMethod.GiftCard) {
                    orderRepository.updatePaymentMethod(method)
                }
            }
        } else {
            // An explicit ASAP request, or no time given while the current order is ASAP, fetches
            // a fresh ASAP time. Otherwise the given time is used, falling back to the current
            // order's time.
            val orderTime = if (time?.isAsap == true || (time == null && currentOrderInfo.orderDateTime.isAsap)) {
                getAsapTimeForOrderUseCase.run(merchant.merchantId, type)
            } else {
                time ?: currentOrderInfo.orderDateTime
            }
            orderRepository.updateOrderType(merchant.merchantId, currentOrderInfo.order.id, orderTypeId, orderTime, type)
        }
        // The info is reloaded after the writes, so watchers get the new state rather than
        // currentOrderInfo.
        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
