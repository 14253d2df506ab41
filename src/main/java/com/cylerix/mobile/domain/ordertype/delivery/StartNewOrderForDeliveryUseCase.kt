/*
 * Declares the suspending operation that starts a delivery order for a merchant, optionally at a
 * given address.
 */
package com.cylerix.mobile.domain.ordertype.delivery

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant

interface StartNewOrderForDeliveryUseCase {
    suspend fun run(merchant: Merchant, address: Address?): StartNewDeliveryOrderResult
}
