/*
 * Creates an EditOrderItemUseCase for Koin, taking the order watcher, current-order use case and
 * order repository from the resolving scope, matched by each constructor parameter's type.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.EditOrderItemUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditOrderItemUseCaseDefinition : (Scope, DefinitionParameters) -> EditOrderItemUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditOrderItemUseCase =
        EditOrderItemUseCase(
            orderWatcher = scope.get(),
            getCurrentOrderUseCase = scope.get(),
            orderRepository = scope.get()
        )
}
