/*
 * Koin definition function that builds a GetCustomerAddressByLocationProviderUseCase from a
 * location provider and a geocoder, both looked up by type in the scope passed to invoke; no
 * qualifiers are used.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.customer.GetCustomerAddressByLocationProviderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCustomerAddressByLocationProviderUseCaseDefinition : (Scope, DefinitionParameters) -> GetCustomerAddressByLocationProviderUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetCustomerAddressByLocationProviderUseCase {
        return GetCustomerAddressByLocationProviderUseCase(
            locationProvider = scope.get(),
            geocoder = scope.get()
        )
    }
}
