/*
 * Decides whether a merchant can take an order of the given type now, only as a preorder, or not
 * at all. It first asks for the ASAP order time and then for the minutes left to place an order at
 * that time. Any exception in either step is logged and mapped to CantOrder.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.logger.Logger
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.usecase.order.time.GetTimeLeftToPlaceOrderUseCase

class GetOrderEstimationUseCase(
    private val getAsapTimeForOrderUseCase: GetAsapTimeForOrderUseCase,
    private val getTimeLeftToPlaceOrderUseCase: GetTimeLeftToPlaceOrderUseCase,
    private val logger: Logger
) {
    suspend fun run(
        merchant: Merchant,
        orderType: OrderType,
        address: Address? = null
    ): OrderingAvailability {
        val orderTime = try {
            getAsapTimeForOrderUseCase.getOrderTime(
                orderType = orderType,
                merchant = merchant,
                address = address
            )
        } catch (e: Exception) {
            logger.logInfo("Couldn't find order time", e)
            // Returns from run itself, so the second step never runs without an order time.
            return OrderingAvailability.CantOrder
        }

        return try {
            val minutesLeft = getTimeLeftToPlaceOrderUseCase.getTimeLeftToPlaceOrder(
                merchant = merchant,
                orderTime = orderTime,
                orderType = orderType
            )
            // Compares calendar dates only, so any order time on a later day than the merchant's
            // current time counts, whatever the hour.
            val fulfillmentTimeAfterMerchantTime =
                orderTime.dateTime.toLocalDate().isAfter(merchant.currentTime.toLocalDate())
            // For example, an order time tomorrow with carryOver false gives PreorderOnly. An
            // order time today with minutesLeft -3 also gives PreorderOnly. An order time today
            // with minutesLeft 15 gives Available carrying 15.
            if ((fulfillmentTimeAfterMerchantTime && !orderTime.carryOver) || minutesLeft < 0) {
                OrderingAvailability.PreorderOnly(orderTime, orderType)
            } else {
                OrderingAvailability.Available(orderTime, orderType, minutesLeft)
            }
        } catch (e: Exception) {
            logger.logInfo("Couldn't find order time", e)
            OrderingAvailability.CantOrder
        }
    }
}
