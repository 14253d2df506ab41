/*
 * Koin definition function that builds an ExpireOrderUseCase from three scope-resolved
 * collaborators: the order watcher, the current-order use case and the order repository.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.ExpireOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExpireOrderUseCaseDefinition : (Scope, DefinitionParameters) -> ExpireOrderUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): ExpireOrderUseCase {
        return ExpireOrderUseCase(
            orderWatcher = scope.get(),
            getCurrentOrderUseCase = scope.get(),
            orderRepository = scope.get()
        )
    }
}
