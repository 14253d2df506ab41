/*
 * Checks through DoorDashGateway whether a merchant can deliver to an address: if validation
 * returns normally the result is DeliveryAvailable, an UnknownAddressException is thrown on to the
 * caller, and any other exception becomes NotAvailable carrying that exception's message.
 */
package com.cylerix.mobile.domain.ordertype.delivery.doordash

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryAddressUseCase
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryResult
import com.cylerix.mobile.domain.ordertype.delivery.UnknownAddressException

class DoorDashCheckDeliveryAddressUseCase(
    private val gateway: DoorDashGateway
) : CheckDeliveryAddressUseCase {
    override suspend fun run(merchant: Merchant, deliveryAddress: Address): CheckDeliveryResult {
        return try {
            gateway.validateAddress(merchant, deliveryAddress)
            CheckDeliveryResult.DeliveryAvailable
        } catch (e: Exception) {
            when (e) {
                is UnknownAddressException -> {
                    // Rethrown rather than mapped, so this is the only exception type that escapes
                    // run and callers must catch it.
                    throw e
                }
                else -> {
                    CheckDeliveryResult.NotAvailable(false, e.message)
                }
            }
        }
    }
}
