/*
 * Supplies Koin with a CheckDeliveryToPickupUseCase that depends on a geocoder, the merchant
 * repository and the current-order use case.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.CheckDeliveryToPickupUseCase

import org.koin.core.definition.Definition

internal val CheckDeliveryToPickupDefinition: Definition<CheckDeliveryToPickupUseCase> = {
    CheckDeliveryToPickupUseCase(
        geocoder = get(),
        merchantRepository = get(),
        getCurrentOrderUseCase = get()
    )
}
