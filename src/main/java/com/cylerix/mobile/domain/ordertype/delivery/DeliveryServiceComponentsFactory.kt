/*
 * Abstract factory for one delivery service's parts; DeliveryServiceProviderFactoryImpl holds one
 * per service and hands it to the matching provider.
 */
package com.cylerix.mobile.domain.ordertype.delivery

import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import com.cylerix.mobile.domain.usecase.order.command.CompleteOrderForDeliveryUseCase

interface DeliveryServiceComponentsFactory {
    fun createCheckDeliveryAddressUseCase(): CheckDeliveryAddressUseCase
    fun createStartNewOrderUseCase(): StartNewOrderForDeliveryUseCase
    fun createCompleteOrderUseCase(): CompleteOrderForDeliveryUseCase
    fun createAsapTimeEstimator(): OrderTimeEstimator
}
