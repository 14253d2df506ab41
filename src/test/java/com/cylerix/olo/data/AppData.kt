/*
 * Wires the app's data layer by hand over Robolectric's application. An environment config
 * supplies the endpoints, one Moshi instance serves every Retrofit converter and error parser, and
 * two OkHttp clients carry the requests. The signed client and the customer and payment
 * repositories all share sessionRepository, so a session stored by login() is what later calls
 * sign with and what the tests inspect. Properties are initialized eagerly in declaration order,
 * so every field a later initializer reads is declared above it, and close() releases the Room
 * database.
 */
package com.cylerix.olo.data

import android.content.Context
import androidx.room.Room
import com.cylerix.mobile.android.EnvironmentConfigImpl
import com.cylerix.mobile.android.MobileService
import com.cylerix.mobile.android.di.MoshiAdapterFactory
import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.domain.customer.RemoteWithCacheCustomerRepository
import com.cylerix.mobile.android.persistence.AppDatabase
import com.cylerix.mobile.android.persistence.migration.MIGRATION_10_11
import com.cylerix.mobile.android.responses.ProgramAdapter
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.domain.usecase.order.AddItemToOrderUseCase
import com.cylerix.mobile.domain.usecase.order.CurrentOrderWatcher
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.olo.data.network.adapter.BigDecimalAdapter
import com.cylerix.olo.data.network.adapter.IntAsBooleanJsonAdapter
import com.cylerix.olo.data.network.adapter.LocalDateTimeJsonAdapter
import com.cylerix.olo.data.network.adapter.LocalTimeJsonAdapter
import com.cylerix.olo.data.network.adapter.OloCodeJsonAdapter
import com.cylerix.olo.data.network.adapter.ZonedDateTimeJsonAdapter
import com.cylerix.olo.data.network.interceptor.HmacInterceptor
import com.cylerix.olo.data.network.interceptor.LocaleInterceptor
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.service.CustomerRestService
import com.cylerix.olo.data.network.service.GiftCardRestService
import com.cylerix.olo.data.network.service.ManualCardEntryRestService
import com.cylerix.olo.data.network.service.OloMerchantRestService
import com.cylerix.olo.data.network.util.ConsumerNetworkErrorParser
import com.cylerix.olo.data.network.util.OloNetworkErrorParser
import com.cylerix.olo.data.persistant.OrderPreferenceStore
import com.cylerix.olo.data.persistant.preference.AndroidPreferenceStore
import com.cylerix.olo.data.repository.PreferenceStoreSessionRepository
import com.cylerix.olo.data.repository.RemoteCustomerRepository
import com.cylerix.olo.data.repository.RemoteMenuRepository
import com.cylerix.olo.data.repository.RemoteMerchantRepository
import com.cylerix.olo.data.repository.RemoteOrderRepository
import com.cylerix.olo.data.repository.RemotePaymentRepository
import com.cylerix.olo.data.util.PaymentChannelProviderImpl
import com.cylerix.olo.domain.analytics.LogcatAnalyticsTracker
import com.cylerix.olo.domain.auth.CredentialsLoginUseCase
import com.cylerix.olo.domain.auth.Credentials
import com.cylerix.olo.network.adapters.DealTypeAdapter
import com.cylerix.olo.network.adapters.InstantAdapter
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.cylerix.olo.network.adapters.LocalTimeJsonAdapter as MobileLocalTimeJsonAdapter

/**
 * The app's data-layer objects, built from the code of its Koin module definitions (the
 * ordering networkModule, the consumer networkModule that overrides its Moshi, sessionModule,
 * databaseModule, dataModule and the consumer appModule), because the Application that starts
 * Koin is not in the build yet. Call after Device.start(), which selects the LOCAL environment.
 */
class AppData {
    /**
     * Robolectric's application for the running test; every SharedPreferences file and the Room
     * database below live in its sandbox.
     */
    val context: Context = RuntimeEnvironment.getApplication()

    private val environment = EnvironmentConfigImpl(
        context.getSharedPreferences("environment", Context.MODE_PRIVATE),
        LogcatAnalyticsTracker(),
    )
    /**
     * Endpoints are read once here, so each service below keeps the base URLs chosen when this
     * object was built.
     */
    private val endpoints = environment.endpoints

    /** The ordering module's builder with the consumer module's additions, built once. */
    val moshi: Moshi = Moshi.Builder()
        .add(LocalDateTimeJsonAdapter())
        .add(ZonedDateTimeJsonAdapter())
        .add(LocalTimeJsonAdapter())
        .add(BigDecimalAdapter)
        .add(IntAsBooleanJsonAdapter())
        .add(OloCodeJsonAdapter)
        .add(ProgramAdapter())
        .add(LocalDateTimeJsonAdapter())
        .add(InstantAdapter())
        .add(DealTypeAdapter())
        .add(ZonedDateTimeJsonAdapter())
        .add(MobileLocalTimeJsonAdapter())
        .add(MoshiAdapterFactory)
        .build()

    /** sessionModule's store in the form it takes where encrypted preferences are not used. */
    val sessionRepository = PreferenceStoreSessionRepository(
        AndroidPreferenceStore(context.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE)),
    )

    /**
     * MIGRATION_10_11 handles the step from schema 10 to 11; any other schema change without a
     * migration makes Room drop and recreate the database.
     */
    val database: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "CyleRix.db")
        .addMigrations(MIGRATION_10_11)
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Interceptors run in the order added: locale first, then the User-Agent header, which
     * replaces any earlier value and is an empty string when the http.agent system property is
     * unset.
     */
    private val baseClient: OkHttpClient = OkHttpClient.Builder()
        .writeTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .connectTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(LocaleInterceptor(context.resources))
        .addInterceptor(
            Interceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("User-Agent", System.getProperty("http.agent").orEmpty())
                        .build(),
                )
            },
        )
        .build()

    /**
     * newBuilder keeps the base client's timeouts and interceptors and adds the HMAC interceptor
     * last, so it sees each request after the locale and User-Agent interceptors have run.
     */
    private val authenticatedClient: OkHttpClient = baseClient.newBuilder()
        .addInterceptor(HmacInterceptor(sessionRepository, { }))
        .build()

    /**
     * Builds a separate Retrofit instance per call, all converting with the shared moshi. T is the
     * reified service interface, inferred from the declared type where no type argument is given,
     * and Retrofit rejects a baseUrl that doesn't end in a slash.
     */
    private inline fun <reified T> service(client: OkHttpClient, baseUrl: String): T =
        Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(T::class.java)

    /**
     * Sign-in goes through the unsigned client, since no session exists before it; the customer
     * service uses the signed one.
     */
    val authenticationService: AuthenticationRestService = service(baseClient, endpoints.mobileBackendUrl)
    val customerService: CustomerRestService = service(authenticatedClient, endpoints.mobileBackendUrl)
    /**
     * The ordering service shares the unsigned client and uses its own base URL.
     */
    val oloService: OloMerchantRestService = service(baseClient, endpoints.oloBaseUrl)

    /** The ordering dataModule's CustomerRepository: the profile read from the server. */
    val remoteCustomerRepository =
        RemoteCustomerRepository(sessionRepository, customerService, ConsumerNetworkErrorParser(moshi))

    /** The consumer appModule's CustomerRepository: the signed-in customer kept in Room. */
    val cachedCustomerRepository: CustomerRepository = RemoteWithCacheCustomerRepository(
        sessionRepository,
        database.customerDao(),
        customerService,
        ConsumerNetworkErrorParser(moshi),
    )

    /**
     * Merchant calls get both an unsigned and a signed MobileService on the mobile backend, plus
     * the Room database whose contents the merchant tests read back.
     */
    val merchantRepository = MerchantRepository(
        database = database,
        mobileClient = service<MobileService>(baseClient, endpoints.mobileBackendUrl),
        mobileAuthenticatedClient = service<MobileService.Authenticated>(authenticatedClient, endpoints.mobileBackendUrl),
        dispatcherProvider = DefaultDispatcherProviderImpl(),
    )

    /**
     * Order ids are kept in the olo preferences file, separate from the olo-payments file used
     * below.
     */
    val orderRepository = RemoteOrderRepository(
        oloRestService = oloService,
        orderPreferenceStore = OrderPreferenceStore(
            AndroidPreferenceStore(context.getSharedPreferences("olo", Context.MODE_PRIVATE)),
        ),
        oloNetworkErrorParser = OloNetworkErrorParser(moshi),
        channelProvider = PaymentChannelProviderImpl(context),
    )

    val menuRepository = RemoteMenuRepository(oloService)

    /**
     * Private, so tests reach it only through currentOrder() and addItemToOrderUseCase, which
     * share this instance and orderRepository. restService gets its interface type from the
     * parameter, and the gift card and manual card services use the unsigned client, each on its
     * own base URL.
     */
    private val getCurrentOrderUseCase = GetCurrentOrderUseCase(
        orderRepository,
        RemoteMerchantRepository(oloService),
        RemotePaymentRepository(
            sessionRepository = sessionRepository,
            restService = service(authenticatedClient, endpoints.mobileBackendUrl),
            giftCardRestService = service<GiftCardRestService>(baseClient, endpoints.giftCardBackendUrl),
            manualCardEntryRestService = service<ManualCardEntryRestService>(baseClient, endpoints.vtsUrl),
            preferenceStore = AndroidPreferenceStore(context.getSharedPreferences("olo-payments", Context.MODE_PRIVATE)),
        ),
    )

    /**
     * The watcher is created here and not exposed, so tests read the order back through
     * currentOrder() rather than from the watcher.
     */
    val addItemToOrderUseCase = AddItemToOrderUseCase(CurrentOrderWatcher(), getCurrentOrderUseCase, orderRepository)

    suspend fun currentOrder() = getCurrentOrderUseCase.getOrderInfo()

    /** The sign-in of the auth screens, with the consumer app's customer repository. */
    fun login(email: String = EMAIL, password: String = PASSWORD) = CredentialsLoginUseCase(
        Credentials(email, password),
        sessionRepository,
        authenticationService,
        cachedCustomerRepository,
        LogcatAnalyticsTracker(),
    )

    /**
     * Tests call this in teardown before Device.stop(), reversing the order of setup.
     */
    fun close() = database.close()

    /**
     * Signing in with EMAIL and PASSWORD is expected to give a session and a customer whose id is
     * CUSTOMER_ID.
     */
    companion object {
        const val EMAIL = "alex.rivera@example.com"
        const val PASSWORD = "Harbor2024!"
        const val CUSTOMER_ID = "70001"
    }
}
