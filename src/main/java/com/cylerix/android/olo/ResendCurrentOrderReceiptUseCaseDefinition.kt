/*
 * Builds a ResendCurrentOrderReceiptUseCase for Koin by pairing the current-order use case with
 * ResendReceiptUseCase, so a definition for the latter must also be resolvable in the scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.ResendCurrentOrderReceiptUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResendCurrentOrderReceiptUseCaseDefinition : (Scope, DefinitionParameters) -> ResendCurrentOrderReceiptUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ResendCurrentOrderReceiptUseCase =
    ResendCurrentOrderReceiptUseCase(
      getCurrentOrderUseCase = scope.get(),
      resendReceiptUseCase = scope.get(),
    )
}
