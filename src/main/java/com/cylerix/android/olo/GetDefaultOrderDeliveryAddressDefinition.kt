/*
 * Supplies Koin with a GetDefaultOrderDeliveryAddressUseCase that reads from the session and
 * customer repositories.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.GetDefaultOrderDeliveryAddressUseCase

import org.koin.core.definition.Definition

internal val GetDefaultOrderDeliveryAddressDefinition: Definition<GetDefaultOrderDeliveryAddressUseCase> = {
    GetDefaultOrderDeliveryAddressUseCase(
        sessionRepository = get(),
        customerRepository = get()
    )
}
