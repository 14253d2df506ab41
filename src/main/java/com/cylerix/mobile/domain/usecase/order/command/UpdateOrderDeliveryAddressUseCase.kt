package com.cylerix.mobile.domain.usecase.order.command

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.order.OrderRepository

class UpdateOrderDeliveryAddressUseCase(
    private val orderWatcher: CurrentOrderWatcher,
    private val orderRepository: OrderRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase
) {

    suspend fun run(deliveryAddress: Address) {
        // The order is read only after this write, so the watcher gets the new address.
        orderRepository.updateDeliveryAddress(deliveryAddress)
        // Notify the watcher with the refreshed order info.
        orderWatcher.notifyOrderUpdated(getCurrentOrderUseCase.getOrderInfo())
    }
}
