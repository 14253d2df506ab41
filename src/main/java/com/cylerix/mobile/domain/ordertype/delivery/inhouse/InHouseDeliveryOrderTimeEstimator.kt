/*
 * Produces the order time for an in-house delivery order from the merchant's in-house delivery
 * settings. The result is either an ASAP estimate or the requested time, and pacing is then
 * applied to it.
 */
package com.cylerix.mobile.domain.ordertype.delivery.inhouse

import com.cylerix.android.olo.R
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.ordertype.GenericInHouseAsapTimeEstimator
import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import com.cylerix.mobile.domain.usecase.order.exception.UnsupportedOrderTypeException

import java.time.ZonedDateTime
import com.cylerix.mobile.domain.ordertype.adjustOrderTimeWithPacing

class InHouseDeliveryOrderTimeEstimator : OrderTimeEstimator {

    override suspend fun estimate(
        merchant: Merchant,
        atDateTime: ZonedDateTime?,
        andAddress: Address?,
    ): OrderTime {
        // A merchant without in-house delivery info cannot be estimated, so
        // UnsupportedOrderTypeException is thrown before any time is computed.
        val info = merchant.inHouseDeliveryOrderTypeInfo
            ?: throw UnsupportedOrderTypeException()

        // A null time means ASAP, derived from schedule, pause and lead time in minutes; otherwise
        // the given time is both start and target.
        val baseOrderTime = when (atDateTime) {
            null -> GenericInHouseAsapTimeEstimator.estimate(
                currentMerchantTime = merchant.currentTime,
                asapFiringTime = merchant.pauseUntil,
                schedule = info.schedule,
                baseDeliveryMinutes = info.leadTime
            )
            else -> OrderTime(isAsap = false, dateTime = atDateTime, displayDateTime = atDateTime)
        }

        // Pacing is applied to both the ASAP estimate and the requested time. It uses the same
        // merchant and in-house delivery info that produced the base time.
        return adjustOrderTimeWithPacing(
            baseOrderTime,
            merchant,
            info
        )
    }
}
