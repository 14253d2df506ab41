/*
 * Exposes delivery through the DeliveryServiceProvider interface by delegating each operation to a
 * component newly created by the injected factory. It keeps no state of its own between calls, so
 * the behaviour that runs depends entirely on the factory passed in.
 */
package com.cylerix.mobile.domain.ordertype.delivery.doordash

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryResult
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceComponentsFactory
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProvider
import com.cylerix.mobile.domain.ordertype.delivery.StartNewDeliveryOrderResult
import java.math.BigDecimal
import java.time.ZonedDateTime

internal class DoorDashDeliveryServiceProvider(
    private val doorDashComponentsFactory: DeliveryServiceComponentsFactory
) : DeliveryServiceProvider {

    override suspend fun checkDeliveryAddress(
        merchant: Merchant,
        address: Address
    ): CheckDeliveryResult {
        return doorDashComponentsFactory.createCheckDeliveryAddressUseCase()
            .run(merchant, address)
    }

    override suspend fun completeOrder(orderInfo: OrderInfo, orderTime: OrderTime, tipAmount: BigDecimal) {
        doorDashComponentsFactory.createCompleteOrderUseCase()
            .completeOrder(orderInfo, orderTime, tipAmount)
    }

    /**
     * When the factory is DoorDashDeliveryServiceComponentsFactory, this reaches
     * DoorDashDeliveryOrderTimeEstimator. That estimator throws UnsupportedOrderTypeException for
     * merchants without DoorDash info and calls the gateway only when a non-blank address is
     * given.
     */
    override suspend fun estimate(
        merchant: Merchant,
        requestedTime: ZonedDateTime?,
        address: Address?
    ): OrderTime {
        return doorDashComponentsFactory
            .createAsapTimeEstimator()
            .estimate(merchant, requestedTime, address)
    }

    override suspend fun startOrder(merchant: Merchant, address: Address?): StartNewDeliveryOrderResult {
        return doorDashComponentsFactory.createStartNewOrderUseCase()
            .run(merchant, address)
    }
}
