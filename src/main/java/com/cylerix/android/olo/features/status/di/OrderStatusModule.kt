/*
 * Registers with Koin how the order status screens get their view models and the feature checker
 * binding. Each get() call is resolved from the running Koin graph when the view model or checker
 * is created, not when the module loads. The two order-scoped view models read the order id from
 * parameters passed in by the requester.
 */
package com.cylerix.android.olo.features.status.di

import com.cylerix.android.olo.features.status.OrderStatusViewModel
import com.cylerix.android.olo.features.status.receipt.ReceiptStatusViewModel
import com.cylerix.android.olo.features.status.receipt.resend.ResendReceiptStatusViewModel
import com.cylerix.android.util.ConsumerAppFeatureChecker
import com.cylerix.android.util.ConsumerAppFeatureCheckerImpl
import com.cylerix.android.util.OrderStatusTimeFormatter
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.loyalty.LoyaltyRepository
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.order.ResendReceiptUseCase
import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderStatusModule =
    module {
        // Callers must pass the order id as the first Koin parameter when requesting this view
        // model.
        viewModel { (orderIdKey: String) ->
            OrderStatusViewModel(
                orderId = orderIdKey,
                geocoder = get<Geocoder>(),
                merchantRepository = get<MerchantRepository>(),
                sessionRepository = get<SessionRepository>(),
                orderRepository = get<OrderRepository>(),
                loyaltyRepository = get<LoyaltyRepository>(),
                currencyFormatter = get<CurrencyFormatter>(),
                orderStatusTimeFormatter = get<OrderStatusTimeFormatter>(),
                consumerAppFeatureChecker = get<ConsumerAppFeatureChecker>(),
                dispatcherProvider = get<DispatcherProvider>(),
            )
        }

        // Takes the same order id parameter but needs only the order repository.
        viewModel { (orderIdKey: String) ->
            ReceiptStatusViewModel(
                orderId = orderIdKey,
                orderRepository = get<OrderRepository>(),
            )
        }

        // Takes no parameters, so it is not tied to an order id.
        viewModel {
            ResendReceiptStatusViewModel(
                resendReceiptUseCase = get<ResendReceiptUseCase>(),
            )
        }

        // A factory builds a new checker on every resolution, and OrderStatusViewModel above
        // obtains its checker from this binding.
        factory<ConsumerAppFeatureChecker> {
            ConsumerAppFeatureCheckerImpl(context = get<Context>())
        }
    }
