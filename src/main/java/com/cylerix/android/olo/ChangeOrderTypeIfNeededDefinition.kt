/*
 * Supplies Koin with a ChangeOrderTypeIfNeededUseCase, wired to order lookup, the order
 * repository, the delivery provider factory, pickup-order start, ASAP timing and the order
 * watcher.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.command.ChangeOrderTypeIfNeededUseCase

import org.koin.core.definition.Definition

/**
 * The use cases it receives through get() must also be registered, or Koin fails when it builds
 * this one.
 */
internal val ChangeOrderTypeIfNeededDefinition: Definition<ChangeOrderTypeIfNeededUseCase> = {
    ChangeOrderTypeIfNeededUseCase(
        getCurrentOrderUseCase = get(),
        orderRepository = get(),
        deliveryServiceProviderFactory = get(),
        startNewOrderForPickupUseCase = get(),
        getAsapTimeForOrderUseCase = get(),
        orderWatcher = get()
    )
}
