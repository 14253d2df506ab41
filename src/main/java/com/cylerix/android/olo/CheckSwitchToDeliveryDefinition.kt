/*
 * Supplies Koin with a CheckSwitchToDeliveryUseCase whose only dependency is the merchant
 * repository.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.CheckSwitchToDeliveryUseCase

import org.koin.core.definition.Definition

internal val CheckSwitchToDeliveryDefinition: Definition<CheckSwitchToDeliveryUseCase> = {
    CheckSwitchToDeliveryUseCase(
        merchantRepository = get()
    )
}
