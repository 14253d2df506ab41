/*
 * Supplies Koin with an UpdateOrderTimeUseCase built from the order watcher, the order repository,
 * ASAP time calculation and current-order lookup.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase

import org.koin.core.definition.Definition

internal val UpdateOrderTimeDefinition: Definition<UpdateOrderTimeUseCase> = {
    UpdateOrderTimeUseCase(
        orderWatcher = get(),
        orderRepository = get(),
        getAsapTimeForOrderUseCase = get(),
        getCurrentOrderUseCase = get()
    )
}
