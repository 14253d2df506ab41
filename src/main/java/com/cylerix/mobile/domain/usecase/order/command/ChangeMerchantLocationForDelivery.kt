/*
 * Takes an order lookup, order and merchant repositories and a delivery order starter, but defines
 * no methods, so building it does nothing further.
 */
package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.ordertype.delivery.StartNewOrderForDeliveryUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase

/**
 * getCurrentOrderUseCase has no val, so it is usable only during construction and is not kept.
 */
class ChangeMerchantLocationForDelivery (
    getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val orderRepository: OrderRepository,
    private val merchantRepository: MerchantRepository,
    private val startNewOrderForDeliveryUseCase: StartNewOrderForDeliveryUseCase
) {
}
