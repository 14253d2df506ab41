/*
 * Defines a Koin factory function that builds UpdateOrderDeliveryMethodUseCase from the scope and
 * ignores any passed parameters.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderDeliveryMethodUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateOrderDeliveryMethodDefinition : Function2<Scope, DefinitionParameters, UpdateOrderDeliveryMethodUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): UpdateOrderDeliveryMethodUseCase {
        // Each scope.get() resolves by the declared type of its constructor parameter, so the
        // three dependencies need matching registrations.
        return UpdateOrderDeliveryMethodUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
