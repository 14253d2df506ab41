/*
 * Builds an AddItemToOrderUseCase for Koin, pulling its order watcher, current-order use case and
 * order repository from the resolving scope by their declared types.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.AddItemToOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddItemToOrderUseCaseDefinition : (Scope, DefinitionParameters) -> AddItemToOrderUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddItemToOrderUseCase =
        AddItemToOrderUseCase(
            orderWatcher = scope.get(),
            getCurrentOrderUseCase = scope.get(),
            orderRepository = scope.get(),
        )
}
