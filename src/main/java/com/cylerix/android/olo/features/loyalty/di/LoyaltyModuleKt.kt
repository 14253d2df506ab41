/*
 * Registers the loyalty feature's dependencies with Koin: two Retrofit services for the same
 * backend URL, a repository built on them, and the feature's view models. The two services differ
 * only in which qualified OkHttp client they use. Every service and repository entry is a factory,
 * so each injection builds a fresh instance. View models that take parameters get them from the
 * caller at injection time.
 */
package com.cylerix.android.olo.features.loyalty.di

import com.cylerix.android.olo.di.NetworkQualifiers
import com.cylerix.android.olo.features.loyalty.LoyaltyMainViewModel
import com.cylerix.android.olo.features.loyalty.confirmation.RedeemedRewardConfirmationViewModel
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramHeaderType
import com.cylerix.android.olo.features.loyalty.program.LoyaltyProgramViewModel
import com.cylerix.android.olo.features.loyalty.redeem.RedeemRewardFragmentArgs
import com.cylerix.android.olo.features.loyalty.redeem.RedeemRewardViewModel
import com.cylerix.android.olo.features.loyalty.signup.LoyaltySignUpWelcomeViewModel
import com.cylerix.android.olo.features.loyalty.welcome.LoyaltyWelcomeBackViewModel
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.domain.loyalty.LoyaltyRepository
import com.cylerix.olo.data.network.loyalty.LoyaltyRestService
import com.cylerix.olo.data.network.loyalty.RestApiLoyaltyRepository
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val loyaltyModule: Module = module {
    // Unauthenticated loyalty API
    factory<LoyaltyRestService> {
        // Retrofit, client and converter are rebuilt on each resolution, because this is a factory
        // rather than a single.
        Retrofit.Builder()
            .client(get<OkHttpClient>(NetworkQualifiers.baseHttpClient))
            .baseUrl(get<EnvironmentConfig>().endpoints.mobileBackendUrl)
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .build()
            .create(LoyaltyRestService::class.java)
    }
    // Loyalty API calls that need the signed-in user's session
    factory<LoyaltyRestService.Auth> {
        Retrofit.Builder()
            .client(get<OkHttpClient>(NetworkQualifiers.authenticatedHttpClient))
            .baseUrl(get<EnvironmentConfig>().endpoints.mobileBackendUrl)
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .build()
            .create(LoyaltyRestService.Auth::class.java)
    }

    // Both constructor arguments are resolved by type from the container, so a matching definition
    // for each must be registered, or resolution fails when the repository is injected.
    factory<LoyaltyRepository> { RestApiLoyaltyRepository(get(), get()) }

    viewModel { LoyaltyWelcomeBackViewModel() }
    viewModel {
        // The app has loyalty; whether the order's merchant has it is learnt from the loyalty
        // lookup itself.
        LoyaltyMainViewModel(
            loyaltyEnabled = true,
            observeOrderUseCase = get(),
            loyaltyRepository = get(),
            dispatcherProvider = get()
        )
    }
    // Parameters are destructured by position, so callers must pass the header type first, then
    // the points; null points become 0.
    viewModel { (headerType: LoyaltyProgramHeaderType, availablePoints: Int?) ->
        LoyaltyProgramViewModel(headerType, availablePoints ?: 0, get(), get(), get(), get())
    }
    // The navigation arguments must be supplied as the only injection parameter; the other two
    // dependencies come from the container.
    viewModel { (args: RedeemRewardFragmentArgs) -> RedeemRewardViewModel(args, get(), get()) }
    viewModel { RedeemedRewardConfirmationViewModel(get()) }
    viewModel { LoyaltySignUpWelcomeViewModel() }
}
