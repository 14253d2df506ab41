package com.cylerix.mobile.domain.ordertype

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderTime
import java.time.ZonedDateTime

interface OrderTimeEstimator {
    /**
     * Suspending; a null requestedTime asks for the ASAP time, and the address may be unknown.
     */
    suspend fun estimate(
        merchant: Merchant,
        requestedTime: ZonedDateTime?,
        address: Address?
    ): OrderTime
}
