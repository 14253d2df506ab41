/*
 * Assembles the in-house delivery pieces from one shared set of injected repositories, use cases
 * and a geocoder. Each create method builds a new object on every call and keeps no reference to
 * it, so callers get fresh components that share only the dependencies held here. The time
 * estimator needs no dependencies, and the address check needs only the geocoder and merchant
 * repository. Completing an order combines time, address, loyalty and repository work. Starting a
 * new order reuses the general delivery start use case rather than an in-house one.
 */
package com.cylerix.mobile.domain.ordertype.delivery.inhouse

import com.cylerix.mobile.domain.geo.Geocoder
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
 * Holds only constructor-injected dependencies and no mutable state, so calling its create methods
 * in any order or many times gives the same kind of result.
 */
class InHouseDeliveryServiceComponentsFactory(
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
    private val geocoder: Geocoder,
) : DeliveryServiceComponentsFactory {

    /**
     * Returns a new estimator each time; it is built with no arguments, so nothing from this
     * factory reaches it.
     */
    override fun createAsapTimeEstimator(): OrderTimeEstimator {
        return InHouseDeliveryOrderTimeEstimator()
    }

    /**
     * The check gets the geocoder together with the merchant repository, so address validation can
     * draw on both geocoding and merchant data.
     */
    override fun createCheckDeliveryAddressUseCase(): CheckDeliveryAddressUseCase {
        return CheckInHouseDeliveryAddressUseCase(geocoder, merchantRepository)
    }

    /**
     * Named arguments route the time, address, loyalty, order and payment dependencies into the
     * completion use case.
     */
    override fun createCompleteOrderUseCase(): CompleteOrderForDeliveryUseCase {
        return InHouseCompleteOrderForDeliveryUseCase(
            updateOrderTimeUseCase = updateOrderTimeUseCase,
            saveCustomerDeliveryAddressUseCase = saveCustomerDeliveryAddressUseCase,
            signUpForLoyaltyIfNeededUseCase = signUpForLoyaltyIfNeededUseCase,
            orderRepository = orderRepository,
            paymentRepository = paymentRepository
        )
    }

    /**
     * Builds the general DeliveryStartNewOrderUseCase, not an in-house class, so in-house starts
     * follow the shared delivery flow with this factory's watcher, repositories and use cases.
     */
    override fun createStartNewOrderUseCase(): StartNewOrderForDeliveryUseCase {
        return DeliveryStartNewOrderUseCase(
            orderWatcher = orderWatcher,
            orderRepository = orderRepository,
            paymentRepository = paymentRepository,
            getCurrentOrderUseCase = getCurrentOrderUseCase,
            getDefaultOrderDeliveryAddressUseCase = getDefaultOrderDeliveryAddressUseCase,
            updateOrderContactInfoUseCase = updateOrderContactInfoUseCase,
            getOrderEstimationUseCase = getOrderEstimationUseCase
        )
    }
}
