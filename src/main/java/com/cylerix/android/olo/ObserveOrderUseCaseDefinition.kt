/*
 * Koin definition function that builds an ObserveOrderUseCase from two dependencies resolved in
 * the scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Function2 here is the same type as the (Scope, DefinitionParameters) -> R form used by the
 * sibling definitions.
 */
internal object ObserveOrderUseCaseDefinition : Function2<Scope, DefinitionParameters, ObserveOrderUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ObserveOrderUseCase {
        return ObserveOrderUseCase(
            orderWatcher = scope.get(),
            getCurrentOrderUseCase = scope.get(),
        )
    }
}
