/*
 * Defines a Koin factory function that builds UpdateOrderNoteUseCase and ignores any passed
 * parameters.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderNoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateOrderNoteDefinition : Function2<Scope, DefinitionParameters, UpdateOrderNoteUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): UpdateOrderNoteUseCase {
        // Each of the three dependencies is resolved by its constructor parameter type, so each
        // type must be registered in scope.
        return UpdateOrderNoteUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
