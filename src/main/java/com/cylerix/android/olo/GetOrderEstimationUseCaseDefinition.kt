/*
 * Koin definition function that resolves three dependencies into locals and passes them
 * positionally to GetOrderEstimationUseCase.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.logger.Logger
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.time.GetTimeLeftToPlaceOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOrderEstimationUseCaseDefinition : (Scope, DefinitionParameters) -> GetOrderEstimationUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetOrderEstimationUseCase {
        // The explicit type arguments are needed because the locals give get() no expected type to
        // infer from.
        val getTimeLeftToPlaceOrderUseCase = scope.get<GetTimeLeftToPlaceOrderUseCase>()
        val getAsapTimeForOrderUseCase = scope.get<GetAsapTimeForOrderUseCase>()
        val logger = scope.get<Logger>()
        // These arguments bind by position, so they go in constructor order:
        // GetAsapTimeForOrderUseCase first, then the time-left use case, then the logger, unlike
        // the lookup order above.
        return GetOrderEstimationUseCase(
            getAsapTimeForOrderUseCase,
            getTimeLeftToPlaceOrderUseCase,
            logger
        )
    }
}
