package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderDeliveryAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateOrderDeliveryAddressUseCaseDefinition : (Scope, DefinitionParameters) -> UpdateOrderDeliveryAddressUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateOrderDeliveryAddressUseCase {
        // This constructor names its current-order parameter getCurrentOrder; the scope resolves
        // it by type, not by name.
        return UpdateOrderDeliveryAddressUseCase(
            currentOrderWatcher = scope.get(),
            orderRepository = scope.get(),
            getCurrentOrder = scope.get()
        )
    }
}
