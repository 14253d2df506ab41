/*
 * Koin definition function that builds a ValidateOrderTimeUseCase from five dependencies resolved
 * by type in the scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Function2<Scope, DefinitionParameters, R> is the same type as the arrow form used by the other
 * definitions.
 */
internal object ValidateOrderTimeUseCaseDefinition : Function2<Scope, DefinitionParameters, ValidateOrderTimeUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ValidateOrderTimeUseCase {
        return ValidateOrderTimeUseCase(
            orderWatcher = scope.get(),
            orderRepository = scope.get(),
            merchantRepository = scope.get(),
            getAsapTimeForOrderUseCase = scope.get(),
            getCurrentOrderUseCase = scope.get()
        )
    }

}
