/*
 * Supplies Koin with a ChangeMerchantLocationForDelivery built from an order use case, order and
 * merchant repositories, and the use case that starts a new delivery order.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.ChangeMerchantLocationForDelivery

import org.koin.core.definition.Definition

/**
 * Each get() is resolved by the parameter's type from the Koin scope when the definition runs.
 */
internal val ChangeMerchantLocationForDeliveryDefinition: Definition<ChangeMerchantLocationForDelivery> = {
    ChangeMerchantLocationForDelivery(
        getCurrentOrderUseCase = get(),
        orderRepository = get(),
        merchantRepository = get(),
        startNewOrderForDeliveryUseCase = get()
    )
}
