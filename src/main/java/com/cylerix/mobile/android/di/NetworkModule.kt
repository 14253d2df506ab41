/*
 * Builds the app's shared Moshi instance and two Retrofit proxies, one for MobileService and one
 * for MobileService.Authenticated. Both proxies convert JSON with that one Moshi and use the
 * backend URL from EnvironmentConfig. They differ only in which qualified OkHttpClient sends their
 * requests.
 */
package com.cylerix.mobile.android.di

import com.cylerix.android.olo.di.NetworkQualifiers
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.android.MobileService
import com.cylerix.mobile.android.responses.ProgramAdapter
import com.cylerix.olo.data.network.adapter.LocalDateTimeJsonAdapter
import com.cylerix.olo.data.network.adapter.ZonedDateTimeJsonAdapter
import com.cylerix.olo.network.adapters.DealTypeAdapter
import com.cylerix.olo.network.adapters.InstantAdapter
import com.cylerix.olo.network.adapters.LocalTimeJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val networkModule = module {

    // override = true lets this definition replace a Moshi declared in another loaded module.
    single(override = true) {
        val builder = get<Moshi.Builder>()
        builder.add(ProgramAdapter())
        builder.add(LocalDateTimeJsonAdapter())
        builder.add(InstantAdapter())
        builder.add(DealTypeAdapter())
        builder.add(ZonedDateTimeJsonAdapter())
        builder.add(LocalTimeJsonAdapter())
        // Moshi consults adapters in the order they were added. This factory's nextAdapter call
        // skips itself and wraps a later adapter with serializeNulls, so it must stay before
        // KotlinJsonAdapterFactory.
        builder.add(MoshiAdapterFactory)
        // Last: Kotlin classes without a generated adapter (EmptyBody) are handled by reflection.
        builder.add(KotlinJsonAdapterFactory())

        builder.build()
    }

    // Because this is a factory, each injection builds a new Retrofit and service proxy, unlike
    // the single Moshi.
    factory {
        val okhttpClient = get<OkHttpClient>(NetworkQualifiers.baseHttpClient)

        Retrofit.Builder()
            .baseUrl(get<EnvironmentConfig>().endpoints.mobileBackendUrl)
            .client(okhttpClient)
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .build()
            .create(MobileService::class.java)
    }

    factory {
        // The authenticated client is the only difference from the service above.
        val okhttpClient = get<OkHttpClient>(NetworkQualifiers.authenticatedHttpClient)

        Retrofit.Builder()
            .baseUrl(get<EnvironmentConfig>().endpoints.mobileBackendUrl)
            .client(okhttpClient)
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .build()
            .create(MobileService.Authenticated::class.java)
    }
}
