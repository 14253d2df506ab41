/*
 * Builds a GetMenuItemDetailsUseCase for Koin, combining the current-order use case and the menu
 * repository, each resolved by type from the given scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.menu.GetMenuItemDetailsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MenuItemDetailsUseCaseDefinition : (Scope, DefinitionParameters) -> GetMenuItemDetailsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMenuItemDetailsUseCase =
        GetMenuItemDetailsUseCase(
            getCurrentOrderUseCase = scope.get(),
            menuRepository = scope.get(),
        )
}
