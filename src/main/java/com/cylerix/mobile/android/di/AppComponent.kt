/*
 * Declares a Koin module that tells the container how to build the app's view models, repositories
 * and small helpers. View models are made on request through the viewModel DSL. Some of them take
 * a runtime value such as a merchant id, a File or fragment arguments, which the caller supplies
 * as definition parameters. Repositories are single instances shared across the whole container,
 * and formatters and SearchManager are built fresh for each request. Every get() call is resolved
 * by type against whatever modules are loaded together with this one.
 */
package com.cylerix.mobile.android.di

import android.app.SearchManager
import android.content.Context
import com.cylerix.mobile.android.checkin.CheckInViewModel
import com.cylerix.mobile.android.discovery.DiscoveryViewModel
import com.cylerix.mobile.android.discovery.SearchViewModel
import com.cylerix.mobile.android.discovery.password.DiscoveryPasswordPromptViewModel
import com.cylerix.mobile.android.domain.CategoryRepository
import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.domain.customer.RemoteWithCacheCustomerRepository
import com.cylerix.mobile.android.engineeringoptions.EngineeringOptionsViewModel
import com.cylerix.mobile.android.main.MainViewModel
import com.cylerix.mobile.android.merchant.details.MerchantDetailsViewModel
import com.cylerix.mobile.android.merchant.info.InfoViewModel
import com.cylerix.mobile.android.merchant.offers.OffersViewModel
import com.cylerix.mobile.android.merchant.review.AllReviewsViewModel
import com.cylerix.mobile.android.merchant.review.ReviewsViewModel
import com.cylerix.mobile.android.more.LogoutViewModel
import com.cylerix.mobile.android.more.MoreViewModel
import com.cylerix.mobile.android.more.SupportViewModel
import com.cylerix.mobile.android.more.profile.EditProfileViewModel
import com.cylerix.mobile.android.mymemberships.MyMembershipsViewModel
import com.cylerix.mobile.android.offerdetails.OfferDetailFragmentArgs
import com.cylerix.mobile.android.offerdetails.OfferDetailViewModel
import com.cylerix.mobile.android.offerdetails.data.OfferTextFormatter
import com.cylerix.mobile.android.persistence.AppDatabase
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityTextFormatter
import java.io.File
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    // The File must be passed as a definition parameter when this view model is requested. Koin
    // destructures parameters by position, so a missing or differently typed first parameter fails
    // when the view model is created.
    viewModel { (file: File) -> EngineeringOptionsViewModel(file, get(), get()) }
    // The merchant id is a definition parameter, so each caller decides which merchant the view
    // model loads. The same pattern is used for the reviews, offers and info view models below.
    viewModel { (merchantId: String) ->
        MerchantDetailsViewModel(
            merchantId = merchantId,
            database = get(),
            merchantRepository = get(),
            analyticsTracker = get(),
            dispatcherProvider = get()
        )
    }
    viewModel { (merchantId: String) -> AllReviewsViewModel(merchantId, get(), get(), get()) }
    viewModel { (merchantId: String) ->
        ReviewsViewModel(
            merchantId = merchantId,
            getReviewsUseCase = get(),
            updateReviewsUseCase = get(),
            analyticsTracker = get(),
            dispatcherProvider = get(),
        )
    }
    // Definitions without destructured parameters get all their arguments from the container, so
    // they can be requested without parametersOf.
    viewModel { MainViewModel(get()) }
    viewModel { MyMembershipsViewModel(get(), get(), get(), get()) }
    viewModel { CheckInViewModel(get(), get()) }
    viewModel {
        EditProfileViewModel(
            phoneNumberNormalizer = get(),
            getProfileUseCase = get(),
            analyticsTracker = get(),
            customerRepository = get(),
        )
    }
    viewModel { MoreViewModel(get(), get()) }
    // The dispatcher provider is constructed here instead of resolved with get(), so replacing the
    // container's dispatcher provider does not reach this view model.
    viewModel { LogoutViewModel(get(), get(), DefaultDispatcherProviderImpl()) }
    viewModel { SupportViewModel() }
    // The navigation arguments object is passed through unchanged as the first definition
    // parameter.
    viewModel { (offerDetailArgs: OfferDetailFragmentArgs) ->
        OfferDetailViewModel(
            offerDetailsArgs = offerDetailArgs,
            getOfferDetailUseCase = get(),
            merchantRepository = get(),
            analyticsTracker = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel { (merchantId: String) ->
        OffersViewModel(
            merchantId = merchantId,
            getOffersUseCase = get(),
            analyticsTracker = get(),
        )
    }
    viewModel {
        // The two named qualifiers must match names used in the definitions that provide these
        // checkers. If either name has no definition, resolution fails when DiscoveryViewModel is
        // first requested.
        DiscoveryViewModel(
            merchantRepository = get(),
            locationPermissionChecker = get(named("location")),
            locationServicesChecker = get(named("location-services")),
            locationProvider = get(),
            analyticsTracker = get(),
            dispatcherProvider = get()
        )
    }
    viewModel {
        SearchViewModel(
            getSearchSuggestionsUseCase = get(),
            categoryRepository = get(),
            merchantRepository = get(),
            locationSuggestionsRepository = get(),
            getWeeklyHoursUseCase = get(),
            analyticsTracker = get(),
            dispatcherProvider = get()
        )
    }
    viewModel {
        DiscoveryPasswordPromptViewModel(
            passwordPromptVisibilityChecker = get(),
            analyticsTracker = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel { (merchantId: String) ->
        InfoViewModel(
            merchantId = merchantId,
            getInfoDataUseCase = get(),
            analyticsTracker = get(),
            dispatcherProvider = get(),
        )
    }

    // A single definition is created once and then shared by every view model that injects it, so
    // any state it holds is shared by all of them.
    single {
        MerchantRepository(
            database = get(),
            mobileClient = get(),
            mobileAuthenticatedClient = get(),
            dispatcherProvider = get(),
        )
    }
    single {
        CategoryRepository(
            categoryDao = get<AppDatabase>().categoryDao(),
            mobileAuthenticatedClient = get(),
        )
    }
    // createdAtStart builds the repository as soon as Koin starts, so its session, DAO, REST
    // service and parser definitions must already resolve at startup. override lets this
    // definition replace an existing CustomerRepository binding. It is registered under the
    // CustomerRepository interface, so callers must request that type.
    single<CustomerRepository>(createdAtStart = true, override = true) {
        RemoteWithCacheCustomerRepository(
            sessionRepository = get(),
            customerDao = get<AppDatabase>().customerDao(),
            customerRestService = get(),
            errorBodyParser = get(),
        )
    }

    // The context is passed in as a definition parameter
    factory<SearchManager> { (context: Context) ->
        context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
    }
    // A factory returns a new formatter for every injection, and none is cached.
    factory {
        ValidityTextFormatter(get())
    }
    // Like the validity formatter, each injection gets its own OfferTextFormatter built from one
    // resolved dependency.
    factory {
        OfferTextFormatter(get())
    }
}
