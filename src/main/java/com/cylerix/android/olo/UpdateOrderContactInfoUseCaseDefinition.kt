/*
 * Koin definition function that builds an UpdateOrderContactInfoUseCase from five scope-resolved
 * dependencies: the order watcher, the session, customer and order repositories, and the
 * current-order use case.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateOrderContactInfoUseCaseDefinition : (Scope, DefinitionParameters) -> UpdateOrderContactInfoUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateOrderContactInfoUseCase {
        // Named arguments bind by name, and each one is resolved by the type of the parameter it
        // fills.
        return UpdateOrderContactInfoUseCase(
            orderWatcher = scope.get(),
            sessionRepository = scope.get(),
            customerRepository = scope.get(),
            orderRepository = scope.get(),
            getCurrentOrderUseCase = scope.get(),
        )
    }
}
