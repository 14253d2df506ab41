/*
 * Builds the use cases and the time estimator that make up DoorDash delivery. It holds the shared
 * repositories, use cases and gateway, so each create method only wires them together. Every call
 * returns a new instance and nothing is cached. The start-order use case is the generic delivery
 * one and gets no gateway, while completion, address checking and time estimation are
 * DoorDash-specific and all share the same doorDashGateway.
 */
package com.cylerix.mobile.domain.ordertype.delivery.doordash

import com.cylerix.mobile.domain.loyalty.SignUpForLoyaltyIfNeededUseCase
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryAddressUseCase
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceComponentsFactory
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryStartNewOrderUseCase
import com.cylerix.mobile.domain.ordertype.delivery.StartNewOrderForDeliveryUseCase
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.GetDefaultOrderDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.customer.SaveCustomerDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.command.CompleteOrderForDeliveryUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase

/**
 * merchantRepository and the time-update, address-saving and loyalty use cases are passed only to
 * the complete-order use case. orderWatcher, getCurrentOrderUseCase and the default-address,
 * contact-info and estimation use cases are passed only to start-order. orderRepository and
 * paymentRepository go to both.
 */
internal class DoorDashDeliveryServiceComponentsFactory(
    private val orderWatcher: CurrentOrderWatcher,
    private val merchantRepository: MerchantRepository,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val getDefaultOrderDeliveryAddressUseCase: GetDefaultOrderDeliveryAddressUseCase,
    private val updateOrderContactInfoUseCase: UpdateOrderContactInfoUseCase,
    private val getOrderEstimationUseCase: GetOrderEstimationUseCase,
    private val updateOrderTimeUseCase: UpdateOrderTimeUseCase,
    private val saveCustomerDeliveryAddressUseCase: SaveCustomerDeliveryAddressUseCase,
    private val signUpForLoyaltyIfNeededUseCase: SignUpForLoyaltyIfNeededUseCase,
    private val doorDashGateway: DoorDashGateway
) : DeliveryServiceComponentsFactory {

    override fun createStartNewOrderUseCase(): StartNewOrderForDeliveryUseCase {
        // The arguments are positional, so their order must match the DeliveryStartNewOrderUseCase
        // constructor when either side changes.
        return DeliveryStartNewOrderUseCase(
            orderWatcher,
            orderRepository,
            paymentRepository,
            getCurrentOrderUseCase,
            getDefaultOrderDeliveryAddressUseCase,
            updateOrderContactInfoUseCase,
            getOrderEstimationUseCase
        )
    }

    override fun createCompleteOrderUseCase(): CompleteOrderForDeliveryUseCase {
        return DoorDashCompleteDeliveryOrderUseCase(
            updateOrderTimeUseCase,
            saveCustomerDeliveryAddressUseCase,
            signUpForLoyaltyIfNeededUseCase,
            orderRepository,
            merchantRepository,
            paymentRepository,
            doorDashGateway
        )
    }

    override fun createCheckDeliveryAddressUseCase(): CheckDeliveryAddressUseCase {
        return DoorDashCheckDeliveryAddressUseCase(doorDashGateway)
    }

    override fun createAsapTimeEstimator(): OrderTimeEstimator {
        // The second constructor parameter keeps its default, the shared
        // GenericInHouseAsapTimeEstimator, which is used for the in-house ASAP estimate.
        return DoorDashDeliveryOrderTimeEstimator(doorDashGateway)
    }
}
