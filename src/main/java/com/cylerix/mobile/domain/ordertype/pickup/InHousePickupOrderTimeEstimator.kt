/*
 * Estimates in-house pickup times for a merchant. Without in-house pickup info it throws
 * UnsupportedOrderTypeException. A null time gets an ASAP estimate from the merchant's current
 * time, pause, schedule and lead time. Any other time is kept as a scheduled time. Both results
 * are then passed through pacing adjustment.
 */
package com.cylerix.mobile.domain.ordertype.pickup

import com.cylerix.android.olo.R
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.ordertype.GenericInHouseAsapTimeEstimator
import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import com.cylerix.mobile.domain.usecase.order.exception.UnsupportedOrderTypeException

import java.time.ZonedDateTime
import com.cylerix.mobile.domain.ordertype.adjustOrderTimeWithPacing

class InHousePickupOrderTimeEstimator : OrderTimeEstimator {

    override suspend fun estimate(merchant: Merchant, time: ZonedDateTime?, address: Address?): OrderTime {
        val pickupOrderTypeInfo = merchant.inHousePickupOrderTypeInfo
            ?: throw UnsupportedOrderTypeException()

        return adjustOrderTimeWithPacing(
            if (time == null) {
                GenericInHouseAsapTimeEstimator.estimate(
                    merchant.currentTime,
                    merchant.pauseUntil,
                    pickupOrderTypeInfo.schedule,
                    pickupOrderTypeInfo.leadTime,
                )
            } else {
                // A requested time is taken as is: it is marked not ASAP and used for both the
                // stored and the displayed time before pacing adjusts it.
                OrderTime(isAsap = false, dateTime = time, displayDateTime = time)
            },
            merchant,
            pickupOrderTypeInfo,
        )
    }
}
