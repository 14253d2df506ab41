/*
 * Koin definition function that builds a SaveCustomerDeliveryAddressUseCase from the customer and
 * session repositories resolved in the scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.customer.SaveCustomerDeliveryAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveCustomerDeliveryAddressUseCaseDefinition : (Scope, DefinitionParameters) -> SaveCustomerDeliveryAddressUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): SaveCustomerDeliveryAddressUseCase {
        // Both lookups happen on every invoke, and a missing definition throws at that point.
        return SaveCustomerDeliveryAddressUseCase(
            customerRepository = scope.get(),
            sessionRepository = scope.get()
        )
    }
}
