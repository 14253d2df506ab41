/*
 * Supplies Koin with a CheckUpdateOrderTypeUseCase whose only dependency, the current-order use
 * case, is looked up in the scope passed to invoke.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.CheckUpdateOrderTypeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckUpdateOrderTypeUseCaseDefinition : (Scope, DefinitionParameters) -> CheckUpdateOrderTypeUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckUpdateOrderTypeUseCase =
    CheckUpdateOrderTypeUseCase(
      getCurrentOrderUseCase = scope.get(),
    )
}
