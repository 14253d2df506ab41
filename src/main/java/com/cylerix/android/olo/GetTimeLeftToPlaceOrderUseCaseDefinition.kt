/*
 * Koin definition function that returns a fresh GetTimeLeftToPlaceOrderUseCase built with no
 * arguments, so it reads nothing from the scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.time.GetTimeLeftToPlaceOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTimeLeftToPlaceOrderUseCaseDefinition : (Scope, DefinitionParameters) -> GetTimeLeftToPlaceOrderUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetTimeLeftToPlaceOrderUseCase {
        return GetTimeLeftToPlaceOrderUseCase()
    }
}
