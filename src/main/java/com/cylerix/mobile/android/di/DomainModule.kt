/*
 * Wires the domain layer into Koin. Each entry is a factory, so every lookup builds a fresh
 * mapper, use case or worker, and the DAOs they receive are read from whatever AppDatabase Koin
 * resolves at that moment. Interface types such as LogoutUseCase or ReviewSiteMapper are bound to
 * their implementations, while the membership, merchant and offer use cases are registered under
 * their own concrete classes. Bare get() calls let Koin infer the type from the constructor
 * parameter, so each of those types must be registered in a module loaded alongside this one, or
 * resolution fails at runtime.
 */
package com.cylerix.mobile.android.di

import androidx.work.WorkerParameters
import com.cylerix.mobile.android.MobileService
import com.cylerix.mobile.android.discovery.password.PasswordPromptVisibilityChecker
import com.cylerix.mobile.android.discovery.password.PasswordPromptVisibilityCheckerImpl
import com.cylerix.mobile.android.discovery.search.suggestions.GetSearchSuggestionsUseCase
import com.cylerix.mobile.android.discovery.search.suggestions.GetSearchSuggestionsUseCaseImpl
import com.cylerix.mobile.android.domain.auth.LogoutUseCaseImpl
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.domain.mapper.ReviewSiteMapper
import com.cylerix.mobile.android.domain.mapper.ReviewSiteMapperImpl
import com.cylerix.mobile.android.domain.mapper.ServiceAndAmenitiesMapper
import com.cylerix.mobile.android.domain.mapper.ServiceAndAmenitiesMapperImpl
import com.cylerix.mobile.android.domain.usecase.FetchReviewsUseCase
import com.cylerix.mobile.android.domain.usecase.FetchSpotsUseCase
import com.cylerix.mobile.android.merchant.info.usecase.GetInfoDataUseCase
import com.cylerix.mobile.android.merchant.info.usecase.GetMerchantImagesUseCase
import com.cylerix.mobile.android.merchant.info.usecase.GetWeeklyHoursUseCase
import com.cylerix.mobile.android.merchant.offers.usecase.GetOffersUseCase
import com.cylerix.mobile.android.merchant.review.usecase.GetReviewsUseCase
import com.cylerix.mobile.android.more.profile.GetProfileUseCase
import com.cylerix.mobile.android.mymemberships.usecase.GetDealsUseCase
import com.cylerix.mobile.android.mymemberships.usecase.GetMerchantsUseCase
import com.cylerix.mobile.android.offerdetails.usecase.GetOfferDetailUseCase
import com.cylerix.mobile.android.persistence.AppDatabase
import com.cylerix.mobile.android.persistence.cleaner.DatabaseCacheCleanupWorker
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.domain.auth.LogoutUseCase
import org.koin.dsl.module

val domainModule = module {
    // The mappers take no constructor arguments, so each injection costs only one allocation;
    // GetInfoDataUseCase below resolves the ServiceAndAmenitiesMapper binding.
    factory<ServiceAndAmenitiesMapper> { ServiceAndAmenitiesMapperImpl() }
    factory<ReviewSiteMapper> { ReviewSiteMapperImpl() }
    // The interface comes from the olo domain package while the implementation is local, so
    // callers asking for LogoutUseCase receive this app's version, built with the session
    // repository and the database.
    factory<LogoutUseCase> {
        LogoutUseCaseImpl(
            get<SessionRepository>(),
            get<AppDatabase>(),
            get(),
            get()
        )
    }
    factory<PasswordPromptVisibilityChecker> {
        PasswordPromptVisibilityCheckerImpl(
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory<GetDealsUseCase> { GetDealsUseCase(get<AppDatabase>().dealDao(), get()) }

    // Customer data is reached through the repository, while merchant rows come from the merchant
    // DAO; the third argument is resolved by type inference.
    factory<FetchSpotsUseCase> {
        FetchSpotsUseCase(
            get<CustomerRepository>(),
            get<AppDatabase>().merchantDao(),
            get()
        )
    }
    factory<GetMerchantsUseCase> { GetMerchantsUseCase(get<AppDatabase>().merchantDao()) }
    factory<GetWeeklyHoursUseCase> {
        GetWeeklyHoursUseCase(
            get<AppDatabase>().weeklyHoursDao(),
            get()
        )
    }
    factory<GetInfoDataUseCase> {
        GetInfoDataUseCase(
            get(),
            get(),
            get(),
            get<AppDatabase>().servicesAndAmenitiesDao(),
            get<ServiceAndAmenitiesMapper>()
        )
    }
    factory<GetMerchantImagesUseCase> { GetMerchantImagesUseCase(get<AppDatabase>().imageDao()) }
    factory<GetReviewsUseCase> {
        GetReviewsUseCase(
            get<AppDatabase>().reviewDao(),
            get(),
            get()
        )
    }

    // Pulling the DAO and service into locals does not change behaviour; the constructor expects
    // the service first and the DAO second, the reverse of the order they are fetched.
    factory<FetchReviewsUseCase> {
        val dao = get<AppDatabase>().reviewDao()
        val service = get<MobileService>()
        FetchReviewsUseCase(service, dao)
    }

    // Three DAOs are taken from separate AppDatabase lookups, and the remaining two arguments are
    // inferred from the constructor's parameter types.
    factory<GetOfferDetailUseCase> {
        GetOfferDetailUseCase(
            get<AppDatabase>().dealDao(),
            get<AppDatabase>().rewardDao(),
            get<AppDatabase>().customerDao(),
            get(),
            get()
        )
    }
    factory<GetOffersUseCase> { GetOffersUseCase(get<AppDatabase>().merchantDao(), get()) }
    factory<GetProfileUseCase> { GetProfileUseCase(get(), get()) }
    factory<GetSearchSuggestionsUseCase> { GetSearchSuggestionsUseCaseImpl(get(), get()) }
    // Worker parameters are passed in when the worker is resolved
    factory<DatabaseCacheCleanupWorker> { (parameters: WorkerParameters) ->
        DatabaseCacheCleanupWorker(get(), parameters, get<AppDatabase>().merchantDao())
    }
}
