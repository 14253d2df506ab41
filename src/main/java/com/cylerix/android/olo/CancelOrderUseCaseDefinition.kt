/*
 * Koin definition function that creates a new CancelOrderUseCase on each invoke, wiring in the
 * order watcher, the current-order use case and the order repository from the scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.CancelOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancelOrderUseCaseDefinition : (Scope, DefinitionParameters) -> CancelOrderUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): CancelOrderUseCase {
        return CancelOrderUseCase(
            orderWatcher = scope.get(),
            getCurrentOrderUseCase = scope.get(),
            orderRepository = scope.get()
        )
    }
}
