/*
 * Creates a GetOrdersHistoryUseCase for Koin whose single dependency, the order repository, is
 * fetched from the resolving scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.GetOrdersHistoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetOrdersHistoryUseCaseDefinition : (Scope, DefinitionParameters) -> GetOrdersHistoryUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetOrdersHistoryUseCase =
    GetOrdersHistoryUseCase(
      orderRepository = scope.get(),
    )
}
