/*
 * Koin definition function that builds an AddRewardToOrderUseCase, pulling its four collaborators
 * from the given scope when invoked.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.loyalty.AddRewardToOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddRewardToOrderUseCaseDefinition : (Scope, DefinitionParameters) -> AddRewardToOrderUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddRewardToOrderUseCase {
        // Each get() takes its type from the named parameter it fills, and throws if the scope has
        // no definition for that type.
        return AddRewardToOrderUseCase(
            orderWatcher = scope.get(),
            getCurrentOrderUseCase = scope.get(),
            sessionRepository = scope.get(),
            orderRepository = scope.get()
        )
    }
}
