/*
 * Registers Koin factories for DoorDash delivery: a components factory and an order time
 * estimator, both under one named qualifier and both calling a DoorDashGateway backed by a
 * Retrofit REST service. The service uses the base OkHttpClient, the delivery URL from
 * EnvironmentConfig and a qualified Moshi, which the error parser also uses. Every binding is a
 * factory, so each resolution builds new instances, including a new Retrofit and Moshi.
 */
package com.cylerix.android.olo.di

import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.domain.ordertype.OrderTimeEstimator
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceComponentsFactory
import com.cylerix.mobile.domain.ordertype.delivery.doordash.DoorDashDeliveryOrderTimeEstimator
import com.cylerix.mobile.domain.ordertype.delivery.doordash.DoorDashDeliveryServiceComponentsFactory
import com.cylerix.mobile.domain.ordertype.delivery.doordash.DoorDashGateway
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.olo.data.network.doordash.DoorDashErrorParser
import com.cylerix.olo.data.network.doordash.DoorDashErrorParserImpl
import com.cylerix.olo.data.network.doordash.DoorDashRestService
import com.cylerix.olo.data.network.doordash.RestApiDoorDashGateway
import com.cylerix.olo.data.network.doordash.model.DoorDashErrorAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Other delivery providers can register the same interfaces, so callers must pass this qualifier
 * to get these implementations.
 */
val doorDashDeliveryQualifier = named("doorDashDelivery")

val doorDashDeliveryProviderModule = module {
    factory<DeliveryServiceComponentsFactory>(doorDashDeliveryQualifier) {
        // CurrentOrderWatcher is the shared single resolved from Koin.
        DoorDashDeliveryServiceComponentsFactory(
            orderWatcher = get(),
            merchantRepository = get(),
            orderRepository = get(),
            paymentRepository = get(),
            getCurrentOrderUseCase = get(),
            getDefaultOrderDeliveryAddressUseCase = get(),
            updateOrderContactInfoUseCase = get(),
            getOrderEstimationUseCase = get(),
            updateOrderTimeUseCase = get(),
            saveCustomerDeliveryAddressUseCase = get(),
            signUpForLoyaltyIfNeededUseCase = get(),
            doorDashGateway = get()
        )
    }

    // Resolved the same way as the components factory; both resolve the gateway through the
    // unqualified DoorDashGateway factory.
    factory<OrderTimeEstimator>(doorDashDeliveryQualifier) {
        DoorDashDeliveryOrderTimeEstimator(
            doorDashGateway = get()
        )
    }

    // Keyed only by its return type DoorDashRestService, so the gateway's service = get() resolves
    // here without a qualifier.
    factory {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(get<OkHttpClient>(NetworkQualifiers.baseHttpClient))
        val config = get<EnvironmentConfig>()
        retrofitBuilder.baseUrl(config.endpoints.deliveryUrl)
        // Responses are converted with the same extended Moshi as the error parser.
        val moshi = get<Moshi>(doorDashDeliveryQualifier)
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        retrofitBuilder.addConverterFactory(moshiConverterFactory)
        retrofitBuilder.build().create(DoorDashRestService::class.java)
    }

    factory<DoorDashGateway> {
        RestApiDoorDashGateway(
            service = get(),
            serviceKey = "YOUR_DOORDASH_API_KEY",
            errorParser = get()
        )
    }

    factory<DoorDashErrorParser> {
        DoorDashErrorParserImpl(
            moshi = get(doorDashDeliveryQualifier)
        )
    }

    // Shared Moshi extended with the DoorDash error adapter
    factory<Moshi>(doorDashDeliveryQualifier) {
        // Must be unqualified: asking for the qualified Moshi here would resolve this same factory
        // again.
        val parent: Moshi = get()
        // newBuilder keeps the parent's adapters and adds the DoorDash error adapter factory.
        val builder: Moshi.Builder = parent.newBuilder().add(DoorDashErrorAdapterFactory)
        builder.build()
    }
}
