/*
 * Wires the app's HTTP stack into Koin, from JSON parsing through OkHttp clients to Retrofit
 * service proxies. A shared Moshi.Builder singleton yields one Moshi instance, which every
 * Retrofit converter in the module receives. A factory-scoped OkHttpClient.Builder carries the
 * response cache, the base client is built from it, and the authenticated client is derived from
 * the base client with HMAC signing added. Each service factory pairs either the base or the
 * authenticated client with an endpoint from EnvironmentConfig, so choosing a client decides
 * whether a backend's calls are signed.
 */
package com.cylerix.android.olo.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.domain.session.SessionRepository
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
import com.cylerix.olo.domain.auth.LogoutUseCase
import com.squareup.moshi.Moshi
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Build the HTTP layer for every outgoing request:
 *
 *   - `Moshi.Builder` pre-loaded with the shared custom adapters
 *     (`LocalDateTimeJsonAdapter`, `ZonedDateTimeJsonAdapter`, `LocalTimeJsonAdapter`,
 *     `BigDecimalAdapter`, `IntAsBooleanJsonAdapter`, `OloCodeJsonAdapter`)
 *   - `Moshi` built from the builder for the Retrofit converter factory
 *   - Three named `Interceptor`s: User-Agent, Olo-Version, cache
 *   - `OkHttpClient.Builder` factory pre-wired with the cache interceptor and a 10 MB cache
 *   - The **base** `OkHttpClient` (qualifies baseHttpClient): Locale, Chucker
 *     (skipped for Instant App installs), and user-agent interceptors
 *   - The **authenticated** `OkHttpClient` (qualifies authenticatedHttpClient):
 *     derived from base via `newBuilder()` with an `HmacInterceptor` that logs
 *     the user out through `LogoutUseCase` when asked to.
 */
val networkModule = module {

    // ----------------------------------------------------------------------
    // Moshi — custom adapters shared across every backend
    // ----------------------------------------------------------------------
    single {
        // The builder is a singleton, so anything resolving Moshi.Builder gets this same mutable
        // instance. Moshi tries adapters in the order they were added, so an earlier adapter wins
        // when two handle the same type.
        Moshi.Builder()
            .add(LocalDateTimeJsonAdapter())
            .add(ZonedDateTimeJsonAdapter())
            .add(LocalTimeJsonAdapter())
            .add(BigDecimalAdapter)
            .add(IntAsBooleanJsonAdapter())
            .add(OloCodeJsonAdapter)
    }
    // Built once from the shared builder. Adapters added to that builder after this singleton is
    // first resolved will not appear in this Moshi.
    single { get<Moshi.Builder>().build() }

    // ----------------------------------------------------------------------
    // Interceptors — three named singletons
    // ----------------------------------------------------------------------
    single<Interceptor>(NetworkQualifiers.userAgentInterceptor) {
        // header() replaces any User-Agent already on the request rather than appending a second
        // one. A null http.agent property becomes an empty string through orEmpty().
        Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("User-Agent", System.getProperty("http.agent").orEmpty())
                    .build(),
            )
        }
    }
    single<Interceptor>(NetworkQualifiers.oloVersionInterceptor) {
        // The version name is read once, when the singleton is created, and captured by the lambda
        // below. A null versionName is sent as an empty string.
        val versionName = androidContext().packageManager
            .getPackageInfo(androidContext().packageName, 0)
            .versionName
            .orEmpty()
        Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Olo-Version", versionName)
                    .build(),
            )
        }
    }
    single<Interceptor>(NetworkQualifiers.cacheInterceptor) {
        Interceptor { chain ->
            val request = chain.request()
            // Overwrites the response's Cache-Control with the request's directives. OkHttp's
            // cache then stores and reuses responses by what the caller asked for, not by what the
            // server sent.
            chain.proceed(request).newBuilder()
                .header("Cache-Control", request.cacheControl.toString())
                .build()
        }
    }

    // ----------------------------------------------------------------------
    // OkHttpClient.Builder — pre-wired with cache so callers can attach their
    // own interceptors + timeouts without re-declaring the cache.
    // ----------------------------------------------------------------------
    factory {
        // Factory scope gives each resolution a fresh builder, so callers can add interceptors and
        // timeouts without touching each other. Network interceptors run only when a request
        // reaches the network, so responses served from the cache skip this header rewrite.
        OkHttpClient.Builder().apply {
            addNetworkInterceptor(get<Interceptor>(NetworkQualifiers.cacheInterceptor))
            // 10 × 1024 × 1024 = 10,485,760 bytes, kept under the app's cache directory.
            cache(
                Cache(
                    directory = File(get<Context>().cacheDir, "olo-http-cache"),
                    maxSize = 10L * 1024L * 1024L,
                ),
            )
        }
    }

    // ----------------------------------------------------------------------
    // Base OkHttpClient
    // ----------------------------------------------------------------------
    single(NetworkQualifiers.baseHttpClient) {
        // Application interceptors run on the request in the order they are added: Locale, then
        // Chucker, then User-Agent. Chucker therefore records each request before the User-Agent
        // header is set.
        get<OkHttpClient.Builder>()
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(LocaleInterceptor(androidContext().resources))
            .apply {
                // Chucker is a debug HTTP inspector — skipped for Instant App installs.
                if (!com.google.android.gms.common.wrappers.InstantApps.isInstantApp(get<Context>())) {
                    // When the check reports an Instant App, no Chucker interceptor is added, and
                    // the rest of the chain is otherwise unchanged.
                    addInterceptor(ChuckerInterceptor(androidContext()))
                }
            }
            .addInterceptor(get<Interceptor>(NetworkQualifiers.userAgentInterceptor))
            .build()
    }

    // ----------------------------------------------------------------------
    // Authenticated OkHttpClient
    // Same base + the same 20 s timeouts + HmacInterceptor for consumer requests.
    // ----------------------------------------------------------------------
    single(NetworkQualifiers.authenticatedHttpClient) {
        val base = get<OkHttpClient>(NetworkQualifiers.baseHttpClient)
        // newBuilder() starts from the base client's settings, including its interceptors and
        // cache, and shares its connection pool and dispatcher. HmacInterceptor is added last, so
        // it sees each request after the Locale and User-Agent changes.
        base.newBuilder()
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(
                HmacInterceptor(
                    get<SessionRepository>(),
                    { get<LogoutUseCase>().run() },
                ),
            )
            .build()
    }

    // ----------------------------------------------------------------------
    // Retrofit services — one per backend, each built with a fresh
    // `Retrofit.Builder()`. Endpoints come from `EnvironmentConfig`.
    // ----------------------------------------------------------------------
    factory<AuthenticationRestService> {
        // Factory scope builds a new Retrofit per injection, but the OkHttpClient singletons
        // behind them are shared. The no-argument get() resolves the module's single Moshi.
        val env: EnvironmentConfig = get()
        Retrofit.Builder()
            .client(get(NetworkQualifiers.baseHttpClient))
            .baseUrl(env.endpoints.mobileBackendUrl)
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(AuthenticationRestService::class.java)
    }
    // Same backend URL as above, but requests go through the HMAC-signing client.
    factory<AuthenticationRestService.Authenticated> {
        val env: EnvironmentConfig = get()
        Retrofit.Builder()
            .client(get(NetworkQualifiers.authenticatedHttpClient))
            .baseUrl(env.endpoints.mobileBackendUrl)
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(AuthenticationRestService.Authenticated::class.java)
    }
    // Merchant calls use the unsigned base client against the Olo base URL.
    factory<OloMerchantRestService> {
        val env: EnvironmentConfig = get()
        Retrofit.Builder()
            .client(get(NetworkQualifiers.baseHttpClient))
            .baseUrl(env.endpoints.oloBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(OloMerchantRestService::class.java)
    }
    // Even the outer interface uses the authenticated client, so all customer calls are
    // HMAC-signed.
    factory<CustomerRestService> {
        val env: EnvironmentConfig = get()
        Retrofit.Builder()
            .client(get(NetworkQualifiers.authenticatedHttpClient))
            .baseUrl(env.endpoints.mobileBackendUrl)
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(CustomerRestService::class.java)
    }
    factory<CustomerRestService.Authenticated> {
        val env: EnvironmentConfig = get()
        Retrofit.Builder()
            .client(get(NetworkQualifiers.authenticatedHttpClient))
            .baseUrl(env.endpoints.mobileBackendUrl)
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(CustomerRestService.Authenticated::class.java)
    }
    // Resolves its single constructor argument from Koin and creates a new parser on each
    // injection.
    factory { OloNetworkErrorParser(get()) }

    // Gift-card calls are unsigned and target their own backend URL.
    factory<GiftCardRestService> {
        val env: EnvironmentConfig = get()
        Retrofit.Builder()
            .client(get(NetworkQualifiers.baseHttpClient))
            .baseUrl(env.endpoints.giftCardBackendUrl)
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(GiftCardRestService::class.java)
    }

    // VTS — scalar converter first, then Moshi
    factory<ManualCardEntryRestService> {
        // Retrofit uses the first converter factory that accepts a type. String and primitive
        // bodies are therefore handled as plain text by the scalars converter, and only other
        // types reach Moshi.
        val env: EnvironmentConfig = get()
        Retrofit.Builder()
            .client(get(NetworkQualifiers.baseHttpClient))
            .baseUrl(env.endpoints.vtsUrl)
            .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(ManualCardEntryRestService::class.java)
    }

    // Consumer-mobile error parser
    single { ConsumerNetworkErrorParser(get()) }
}
