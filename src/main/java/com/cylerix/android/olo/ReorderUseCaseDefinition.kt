/*
 * Creates a ReorderUseCase for Koin, resolving the order watcher, order repository, current-order
 * use case and getAsapTimeForOrderUseCase from the scope passed to invoke.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.ReorderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReorderUseCaseDefinition : (Scope, DefinitionParameters) -> ReorderUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReorderUseCase =
        ReorderUseCase(
            orderWatcher = scope.get(),
            orderRepository = scope.get(),
            getCurrentOrderUseCase = scope.get(),
            getAsapTimeForOrderUseCase = scope.get(),
        )
}
