/*
 * Serves in-house delivery by forwarding each call to a component made fresh by the injected
 * factory. It keeps no state between calls, so results depend only on the factory and the
 * arguments passed through.
 */
package com.cylerix.mobile.domain.ordertype.delivery.inhouse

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

class InHouseDeliveryServiceProvider(
    private val inHouseComponentsFactory: DeliveryServiceComponentsFactory
) : DeliveryServiceProvider {

    /**
     * Builds a new check use case for every address check and returns its result unchanged.
     */
    override suspend fun checkDeliveryAddress(merchant: Merchant, address: Address): CheckDeliveryResult {
        return inHouseComponentsFactory.createCheckDeliveryAddressUseCase().run(merchant, address)
    }

    /**
     * A null address is passed through as is, so the start use case decides how to handle a
     * missing address.
     */
    override suspend fun startOrder(merchant: Merchant, address: Address?): StartNewDeliveryOrderResult {
        return inHouseComponentsFactory.createStartNewOrderUseCase().run(merchant, address)
    }

    override suspend fun completeOrder(info: OrderInfo, time: OrderTime, tipAmount: BigDecimal) {
        inHouseComponentsFactory.createCompleteOrderUseCase().completeOrder(
            info, time, tipAmount
        )
    }

    /**
     * Uses the factory's ASAP estimator for every call, including one that passes a specific time.
     */
    override suspend fun estimate(merchant: Merchant, time: ZonedDateTime?, address: Address?): OrderTime {
        return inHouseComponentsFactory.createAsapTimeEstimator()
            .estimate(merchant, time, address)
    }
}
