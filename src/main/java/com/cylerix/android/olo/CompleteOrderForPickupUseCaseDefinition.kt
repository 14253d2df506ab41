/*
 * Builds a CompleteOrderForPickupUseCase for Koin from five collaborators in the given scope: the
 * current-order, order-time and loyalty sign-up use cases plus the order and payment repositories.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.CompleteOrderForPickupUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompleteOrderForPickupUseCaseDefinition : (Scope, DefinitionParameters) -> CompleteOrderForPickupUseCase {
    /**
     * Each scope.get() resolves by the constructor parameter's type, so any unregistered
     * dependency makes this call throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompleteOrderForPickupUseCase =
        CompleteOrderForPickupUseCase(
            getCurrentOrderUseCase = scope.get(),
            updateOrderTimeUseCase = scope.get(),
            signUpForLoyaltyIfNeededUseCase = scope.get(),
            orderRepository = scope.get(),
            paymentRepository = scope.get(),
        )
}
