/*
 * Supplies Koin with a GetAsapTimeForOrderUseCase that holds three time estimators, for in-house
 * pickup, DoorDash delivery and in-house delivery, alongside merchant data, the order watcher and
 * a logger.
 */
package com.cylerix.android.olo

import com.cylerix.android.olo.di.doorDashDeliveryQualifier
import com.cylerix.android.olo.di.inHouseDeliveryQualifier
import com.cylerix.android.olo.di.inHousePickupQualifier
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase

import org.koin.core.definition.Definition

/**
 * Each estimator is looked up under its own qualifier, so every qualified binding must exist for
 * this definition to resolve.
 */
internal val GetAsapTimeForOrderDefinition: Definition<GetAsapTimeForOrderUseCase> = {
    GetAsapTimeForOrderUseCase(
        merchantRepository = get(),
        inHousePickupOrderTimeEstimator = get(qualifier = inHousePickupQualifier),
        doorDashDeliveryOrderTimeEstimator = get(qualifier = doorDashDeliveryQualifier),
        inHouseDeliveryOrderTimeEstimator = get(qualifier = inHouseDeliveryQualifier),
        orderWatcher = get(),
        logger = get()
    )
}
