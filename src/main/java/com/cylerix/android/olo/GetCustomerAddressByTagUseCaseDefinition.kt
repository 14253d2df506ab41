/*
 * Supplies Koin with a GetCustomerAddressByTagUseCase built from the session and customer
 * repositories, both resolved by parameter type from the scope handed to invoke.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.customer.GetCustomerAddressByTagUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

  object GetCustomerAddressByTagUseCaseDefinition : (Scope, DefinitionParameters) -> GetCustomerAddressByTagUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCustomerAddressByTagUseCase =
      GetCustomerAddressByTagUseCase(
        sessionRepository = scope.get(),
        customerRepository = scope.get(),
      )
  }
