package com.cylerix.mobile.domain.ordertype

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderTime
import java.time.ZonedDateTime

interface OrderTimeEstimator {
    /**
     * Suspending, and asapFiringTime is non-null here, unlike the generic estimator.
     */
    suspend fun estimate(
        merchant: Merchant,
        asapFiringTime: ZonedDateTime,
        customerAddress: Address
    ): OrderTime
}
