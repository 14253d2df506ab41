/*
 * Contract for checking whether a merchant can deliver to a customer's address, answering with a
 * CheckDeliveryResult.
 */
package com.cylerix.mobile.domain.ordertype.delivery

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant

interface CheckDeliveryAddressUseCase {
    suspend fun run(
        merchant: Merchant,
        customerAddress: Address
    ): CheckDeliveryResult
}
