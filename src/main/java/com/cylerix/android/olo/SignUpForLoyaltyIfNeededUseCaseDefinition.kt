/*
 * Koin definition function that produces the data-layer SignUpForLoyaltyIfNeededUseCaseImpl. It
 * declares the implementation class as its return type and builds it from a loyalty repository, a
 * session repository and an authentication rest service taken from the scope.
 */
package com.cylerix.android.olo

import com.cylerix.olo.data.network.loyalty.SignUpForLoyaltyIfNeededUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpForLoyaltyIfNeededUseCaseDefinition : (Scope, DefinitionParameters) -> SignUpForLoyaltyIfNeededUseCaseImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignUpForLoyaltyIfNeededUseCaseImpl {
        // The first constructor parameter keeps its default value
        return SignUpForLoyaltyIfNeededUseCaseImpl(
            loyaltyRepository = scope.get(),
            sessionRepository = scope.get(),
            authenticationRestService = scope.get()
        )
    }
}
