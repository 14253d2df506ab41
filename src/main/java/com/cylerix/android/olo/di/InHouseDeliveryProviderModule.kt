/*
 * Registers the in-house delivery implementations of the delivery components factory and the order
 * time estimator in a Koin module, both under one string qualifier. Each binding is a factory, so
 * every lookup builds a new instance. The components factory pulls its twelve collaborators from
 * the graph at that moment, while the estimator needs none.
 */
package com.cylerix.android.olo.di

import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.loyalty.SignUpForLoyaltyIfNeededUseCase
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceComponentsFactory
import com.cylerix.mobile.domain.ordertype.delivery.inhouse.InHouseDeliveryOrderTimeEstimator
import com.cylerix.mobile.domain.ordertype.delivery.inhouse.InHouseDeliveryServiceComponentsFactory
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.GetDefaultOrderDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.customer.SaveCustomerDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * Lookups must pass this same qualifier, because an unqualified get of either interface will not
 * resolve to the bindings below.
 */
val inHouseDeliveryQualifier = StringQualifier("inHouseDelivery")

val inHouseDeliveryProviderModule = module {
    // Each get call resolves all twelve dependencies anew. If any one of them has no definition in
    // the loaded modules, Koin throws at that point rather than at startup.
    factory<DeliveryServiceComponentsFactory>(qualifier = inHouseDeliveryQualifier) {
        // The watcher is the shared single from the graph, the one the screens observe.
        InHouseDeliveryServiceComponentsFactory(
            orderWatcher = get<CurrentOrderWatcher>(),
            merchantRepository = get<MerchantRepository>(),
            orderRepository = get<OrderRepository>(),
            paymentRepository = get<PaymentRepository>(),
            getCurrentOrderUseCase = get<GetCurrentOrderUseCase>(),
            getDefaultOrderDeliveryAddressUseCase = get<GetDefaultOrderDeliveryAddressUseCase>(),
            updateOrderContactInfoUseCase = get<UpdateOrderContactInfoUseCase>(),
            getOrderEstimationUseCase = get<GetOrderEstimationUseCase>(),
            updateOrderTimeUseCase = get<UpdateOrderTimeUseCase>(),
            saveCustomerDeliveryAddressUseCase = get<SaveCustomerDeliveryAddressUseCase>(),
            signUpForLoyaltyIfNeededUseCase = get<SignUpForLoyaltyIfNeededUseCase>(),
            geocoder = get<Geocoder>(),
        )
    }

    // The estimator is built with no arguments, so it depends on nothing else in the graph and
    // still resolves even if the delivery collaborators above are missing.
    factory<OrderTimeEstimator>(qualifier = inHouseDeliveryQualifier) {
        InHouseDeliveryOrderTimeEstimator()
    }
}
