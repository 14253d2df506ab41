/*
 * Computes the minutes left to place an order before the merchant closes on the order's date, less
 * that order type's lead time.
 */
package com.cylerix.mobile.domain.usecase.order.time

import com.cylerix.android.olo.R
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType

import java.time.Duration
import com.cylerix.mobile.android.getClosingDateTime
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

class GetTimeLeftToPlaceOrderUseCase {

    fun getTimeLeftToPlaceOrder(merchant: Merchant, orderTime: OrderTime, orderType: OrderType): Int {
        val date = orderTime.dateTime.toLocalDate()

        val closingDateTime = merchant.getClosingDateTime(date, orderType)
        // If the order type has no info or no lead time, the lead time is zero.
        val leadTime = merchant.orderTypeInfoForType(orderType)?.leadTime?.toInt() ?: 0

        return with(orderTime) {
            val now = merchant.currentTime
            // ASAP counts from the merchant's current time; a scheduled order counts from its own
            // dateTime.
            val minutes = if (isAsap) {
                Duration.between(now, closingDateTime).toMinutes().toInt()
            } else {
                Duration.between(dateTime, closingDateTime).toMinutes().toInt()
            }
            // For example, ASAP at 20:00 with closing at 21:30 and a lead time of 15 gives 90 - 15
            // = 75. The result goes negative past closing.
            minutes - leadTime
        }
    }
}
