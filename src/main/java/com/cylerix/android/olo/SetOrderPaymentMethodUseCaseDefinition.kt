/*
 * Creates a SetOrderPaymentMethodUseCase for Koin from the order watcher, the order and payment
 * repositories and the current-order use case, each looked up in the given scope by its declared
 * parameter type.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.payment.SetOrderPaymentMethodUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetOrderPaymentMethodUseCaseDefinition : (Scope, DefinitionParameters) -> SetOrderPaymentMethodUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetOrderPaymentMethodUseCase =
        SetOrderPaymentMethodUseCase(
            orderWatcher = scope.get(),
            orderRepository = scope.get(),
            paymentRepository = scope.get(),
            getCurrentOrderUseCase = scope.get()
        )
}
