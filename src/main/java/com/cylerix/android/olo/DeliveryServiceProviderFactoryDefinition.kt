/*
 * Supplies Koin with DeliveryServiceProviderFactoryImpl as the DeliveryServiceProviderFactory,
 * giving it separate in-house and DoorDash component factories plus a logger.
 */
package com.cylerix.android.olo

import com.cylerix.android.olo.di.doorDashDeliveryQualifier
import com.cylerix.android.olo.di.inHouseDeliveryQualifier
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProviderFactory
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProviderFactoryImpl

import org.koin.core.definition.Definition

/**
 * The two component factories are resolved by qualifier rather than by type alone, so each must be
 * registered under the matching qualifier.
 */
internal val DeliveryServiceProviderFactoryDefinition: Definition<DeliveryServiceProviderFactory> = {
    DeliveryServiceProviderFactoryImpl(
        inHouseComponentsFactory = get(qualifier = inHouseDeliveryQualifier),
        doorDashComponentsFactory = get(qualifier = doorDashDeliveryQualifier),
        logger = get()
    )
}
