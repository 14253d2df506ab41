/*
 * Builds a RemoveUnavailableOrderItemsUseCase for Koin that reuses the item removal and item
 * editing use cases alongside the order watcher and menu repository, so both of those use cases
 * must also resolve in this scope.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.RemoveUnavailableOrderItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoveUnavailableOrderItemsUseCaseDefinition : (Scope, DefinitionParameters) -> RemoveUnavailableOrderItemsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveUnavailableOrderItemsUseCase =
    RemoveUnavailableOrderItemsUseCase(
      orderWatcher = scope.get(),
      removeItemsFromOrderUseCase = scope.get(),
      editOrderItemUseCase = scope.get(),
      menuRepository = scope.get(),
    )
}
