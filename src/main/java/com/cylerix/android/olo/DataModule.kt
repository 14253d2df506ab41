/*
 * Binds each domain interface to a remote-backed implementation in Koin, with collaborators
 * resolved by type through get() when first requested. Most bindings are singletons shared
 * app-wide, while the order preference store and the menu repository are rebuilt on every
 * injection.
 */
package com.cylerix.android.olo

import android.content.Context
import com.cylerix.android.design.ImageProvider
import com.cylerix.android.olo.android.GlideImageProvider
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.menu.MenuRepository
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.olo.data.persistant.OrderPreferenceStore
import com.cylerix.olo.data.persistant.preference.AndroidPreferenceStore
import com.cylerix.olo.data.repository.RemoteCustomerRepository
import com.cylerix.olo.data.repository.RemoteMenuRepository
import com.cylerix.olo.data.repository.RemoteMerchantRepository
import com.cylerix.olo.data.repository.RemoteOrderRepository
import com.cylerix.olo.data.repository.RemotePaymentRepository
import com.cylerix.olo.data.util.ChannelProvider
import com.cylerix.olo.data.util.PaymentChannelProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataModule =
    module(override = true) {
        single<MerchantRepository> { RemoteMerchantRepository(get()) }

        single<CustomerRepository> {
            RemoteCustomerRepository(
                sessionRepository = get(),
                customerService = get(),
                consumerErrorParser = get(),
            )
        }
        single<CurrentOrderWatcher> { CurrentOrderWatcher() }
        // Created once, so it holds one OrderPreferenceStore and one ChannelProvider for the app's
        // lifetime.
        single<OrderRepository> {
            RemoteOrderRepository(
                oloRestService = get(),
                orderPreferenceStore = get(),
                oloNetworkErrorParser = get(),
                channelProvider = get(),
            )
        }
        single<ChannelProvider> { PaymentChannelProviderImpl(androidContext()) }
        // As a factory, each consumer gets a new store object, but all of them read and write the
        // same "olo" file.
        factory {
            OrderPreferenceStore(
                preferenceStore = AndroidPreferenceStore(get<Context>().getSharedPreferences("olo", Context.MODE_PRIVATE)),
            )
        }
        single<ImageProvider> { GlideImageProvider() }
        // Unlike the other repositories, this one is a new instance per injection, so consumers
        // share no repository state.
        factory<MenuRepository> { RemoteMenuRepository(get()) }
        // Payment data persists in "olo-payments", separate from the order store's "olo" file.
        single<PaymentRepository> {
            RemotePaymentRepository(
                sessionRepository = get(),
                restService = get(),
                giftCardRestService = get(),
                manualCardEntryRestService = get(),
                preferenceStore = AndroidPreferenceStore(get<Context>().getSharedPreferences("olo-payments", Context.MODE_PRIVATE)),
            )
        }
    }
