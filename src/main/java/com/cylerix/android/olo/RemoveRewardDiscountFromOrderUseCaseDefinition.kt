/*
 * Koin definition function that builds a RemoveRewardDiscountFromOrderUseCase, taking the order
 * watcher, current-order use case, order repository and session repository from the scope by type.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.RemoveRewardDiscountFromOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveRewardDiscountFromOrderUseCaseDefinition : (Scope, DefinitionParameters) -> RemoveRewardDiscountFromOrderUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoveRewardDiscountFromOrderUseCase {
        // Named arguments bind by name, not by position.
        return RemoveRewardDiscountFromOrderUseCase(
            orderWatcher = scope.get(),
            getCurrentOrderUseCase = scope.get(),
            orderRepository = scope.get(),
            sessionRepository = scope.get()
        )
    }
}
