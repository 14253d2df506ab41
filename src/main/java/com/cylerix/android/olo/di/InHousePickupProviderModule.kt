/*
 * Binds the in-house pickup time estimator under its own qualifier, plus a factory for the use
 * case that starts a new pickup order. Every request builds fresh objects from whatever the graph
 * holds for their dependencies.
 */
package com.cylerix.android.olo.di

import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import com.cylerix.mobile.domain.ordertype.pickup.InHousePickupOrderTimeEstimator
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.StartNewOrderForPickupUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val inHousePickupQualifier = StringQualifier("inHousePickup")

val inHousePickupProviderModule = module {
    factory<OrderTimeEstimator>(qualifier = inHousePickupQualifier) {
        InHousePickupOrderTimeEstimator()
    }

    // This binding has no qualifier, so the use case is looked up by its class type alone. All six
    // of its dependencies must be defined elsewhere in the graph, or resolution fails when the use
    // case is first requested.
    factory {
        StartNewOrderForPickupUseCase(
            orderWatcher = get<CurrentOrderWatcher>(),
            orderRepository = get<OrderRepository>(),
            paymentRepository = get<PaymentRepository>(),
            getCurrentOrderUseCase = get<GetCurrentOrderUseCase>(),
            getOrderEstimationUseCase = get<GetOrderEstimationUseCase>(),
            updateOrderContactInfoUseCase = get<UpdateOrderContactInfoUseCase>(),
        )
    }
}
