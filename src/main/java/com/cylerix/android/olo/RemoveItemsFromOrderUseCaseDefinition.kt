/*
 * Creates a RemoveItemsFromOrderUseCase for Koin from the scope's order watcher, current-order use
 * case and order repository, the same three dependencies that feed the add and edit item
 * definitions.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.RemoveItemsFromOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoveItemsFromOrderUseCaseDefinition : (Scope, DefinitionParameters) -> RemoveItemsFromOrderUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveItemsFromOrderUseCase =
        RemoveItemsFromOrderUseCase(
            orderWatcher = scope.get(),
            getCurrentOrderUseCase = scope.get(),
            orderRepository = scope.get(),
        )
}
