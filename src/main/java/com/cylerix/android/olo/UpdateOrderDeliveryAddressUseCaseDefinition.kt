/*
 * Koin definition function that builds an UpdateOrderDeliveryAddressUseCase from three
 * collaborators taken from the scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderDeliveryAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateOrderDeliveryAddressUseCaseDefinition : (Scope, DefinitionParameters) -> UpdateOrderDeliveryAddressUseCase {
    /**
     * All three types must be resolvable from the scope passed in, or get() throws.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateOrderDeliveryAddressUseCase {
        // The scope resolves getCurrentOrderUseCase by type, not by name.
        return UpdateOrderDeliveryAddressUseCase(
            orderWatcher = scope.get(),
            orderRepository = scope.get(),
            getCurrentOrderUseCase = scope.get()
        )
    }
}
