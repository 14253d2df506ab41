/*
 * Picks a delivery provider from which order type info the merchant has set, logs the choice, and
 * builds the provider with that service's components factory.
 */
package com.cylerix.mobile.domain.ordertype.delivery

import com.cylerix.mobile.domain.logger.Logger
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.ordertype.delivery.doordash.DoorDashDeliveryServiceProvider
import com.cylerix.mobile.domain.ordertype.delivery.inhouse.InHouseDeliveryServiceProvider
import com.cylerix.mobile.domain.usecase.order.exception.UnsupportedOrderTypeException

class DeliveryServiceProviderFactoryImpl constructor(
    val inHouseComponentsFactory: DeliveryServiceComponentsFactory,
    val doorDashComponentsFactory: DeliveryServiceComponentsFactory,
    val logger: Logger
) : DeliveryServiceProviderFactory {
    /**
     * DoorDash is checked first, so a merchant with both DoorDash and in-house info gets the
     * DoorDash provider; a new provider is built on every call.
     */
    override fun create(merchant: Merchant): DeliveryServiceProvider = when {
        merchant.doorDashDeliveryOrderTypeInfo != null -> {
            logger.logInfo("Using DoorDashDeliveryServiceProvider")
            DoorDashDeliveryServiceProvider(doorDashComponentsFactory)
        }

        merchant.inHouseDeliveryOrderTypeInfo != null -> {
            logger.logInfo("Using InHouseDeliveryServiceProvider")
            InHouseDeliveryServiceProvider(inHouseComponentsFactory)
        }

        else -> {
            // Reached when neither info is set.
            throw UnsupportedOrderTypeException()
        }
    }
}
