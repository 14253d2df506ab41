/*
 * Supplies Koin with a ResendReceiptUseCase built only from the order repository found in the
 * resolving scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.ResendReceiptUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResendReceiptUseCaseDefinition : (Scope, DefinitionParameters) -> ResendReceiptUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ResendReceiptUseCase =
    ResendReceiptUseCase(
      orderRepository = scope.get(),
    )
}
