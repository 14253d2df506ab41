/*
 * Estimates delivery time for a merchant with DoorDash delivery, failing when the merchant has no
 * DoorDash order-type info. Two paths are chosen by whether an address is present. The in-house
 * path either computes an ASAP time or reuses the requested time, then applies pacing. The
 * DoorDash path precomputes the paced ASAP time only when no time was requested, and hands it
 * together with the requested time to the gateway.
 */
package com.cylerix.mobile.domain.ordertype.delivery.doordash

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.ordertype.GenericInHouseAsapTimeEstimator
import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import com.cylerix.mobile.domain.ordertype.adjustOrderTimeWithPacing
import com.cylerix.mobile.domain.usecase.order.exception.UnsupportedOrderTypeException
import java.time.ZonedDateTime

internal class DoorDashDeliveryOrderTimeEstimator(
    private val doorDashGateway: DoorDashGateway,
    private val genericAsapTimeEstimator: GenericInHouseAsapTimeEstimator = GenericInHouseAsapTimeEstimator
) : OrderTimeEstimator {

    override suspend fun estimate(
        merchant: Merchant,
        requestedTime: ZonedDateTime?,
        address: Address?
    ): OrderTime {
        // A missing doorDashDeliveryOrderTypeInfo means the merchant does not support this order
        // type, so estimation stops with UnsupportedOrderTypeException before any estimator or
        // gateway call. An address whose string form is blank is treated the same as a null one
        // below.
        val doorDashInfo = merchant.doorDashDeliveryOrderTypeInfo
            ?: throw UnsupportedOrderTypeException()

        // Without an address the time is estimated in-house; otherwise DoorDash provides it.
        val estimated = if (address == null || address.toString().isBlank()) {
            // A requested time is used unchanged for both time fields of the OrderTime, with false
            // as the first argument. Only when it is null is an ASAP time computed from the
            // merchant's current time, pauseUntil, schedule and lead time.
            val estimation = if (requestedTime == null) {
                genericAsapTimeEstimator.estimate(
                    currentMerchantTime = merchant.currentTime,
                    asapFiringTime = merchant.pauseUntil,
                    schedule = doorDashInfo.schedule,
                    baseDeliveryMinutes = doorDashInfo.leadTime
                )
            } else OrderTime(
                false,
                requestedTime,
                requestedTime
            )

            adjustOrderTimeWithPacing(
                estimation,
                merchant,
                doorDashInfo
            )
        } else {
            // This paced ASAP time is computed only when requestedTime is null, so at most one of
            // the two times passed to the gateway is set. Here address is smart-cast to non-null
            // because the null case took the other branch.
            val nodDoorDashTime = if (requestedTime == null) {
                adjustOrderTimeWithPacing(
                    genericAsapTimeEstimator.estimate(
                        currentMerchantTime = merchant.currentTime,
                        asapFiringTime = merchant.pauseUntil,
                        schedule = doorDashInfo.schedule,
                        baseDeliveryMinutes = doorDashInfo.leadTime
                    ),
                    merchant,
                    doorDashInfo
                ).dateTime
            } else null

            doorDashGateway.getEstimation(
                nodDoorDashTime,
                requestedTime,
                merchant,
                address
            )
        }

        return estimated
    }
}
