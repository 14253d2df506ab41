/*
 * Builds a GetCurrentOrderUseCase for Koin from the scope's order, merchant and payment
 * repositories; several other definitions in this package request this use case in turn.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCurrentOrderUseCaseDefinition : (Scope, DefinitionParameters) -> GetCurrentOrderUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCurrentOrderUseCase =
        GetCurrentOrderUseCase(
            orderRepository = scope.get(),
            merchantRepository = scope.get(),
            paymentRepository = scope.get(),
        )
}
