/*
 * Wires the authentication flow into Koin's dependency graph: the use cases built around
 * AuthenticationRestService and CustomerRepository, and the screen view models that use them. Use
 * cases are registered with factory, so each resolution constructs a fresh instance and the view
 * models that receive them share no state through them. View models are registered with viewModel,
 * which ties each instance to its owner's ViewModel lifecycle. LoginUseCaseFactory is the hub:
 * CreateAccountUseCase and four of the view models depend on it. Each get() is resolved only when
 * its enclosing definition is first requested, so a type with no definition in the loaded graph
 * fails at that point rather than at startup.
 */
package com.cylerix.olo.di

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.android.olo.features.auth.AuthViewModel
import com.cylerix.android.util.ConsumerAppFeatureChecker
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.domain.auth.CheckProfileCompletenessUseCase
import com.cylerix.olo.domain.auth.CheckProfileCompletenessUseCaseImpl
import com.cylerix.olo.domain.auth.CheckRegistrationUseCase
import com.cylerix.olo.domain.auth.CheckRegistrationUseCaseImpl
import com.cylerix.olo.domain.auth.CreateAccountUseCase
import com.cylerix.olo.domain.auth.CreateAccountUseCaseImpl
import com.cylerix.olo.domain.auth.DefaultLoginUseCaseFactory
import com.cylerix.olo.domain.auth.LoginUseCaseFactory
import com.cylerix.olo.domain.auth.PasswordResetUseCase
import com.cylerix.olo.domain.auth.PasswordResetUseCaseImpl
import com.cylerix.olo.domain.auth.PasswordSetUpUseCase
import com.cylerix.olo.domain.auth.PasswordSetUpUseCaseImpl
import com.cylerix.olo.ui.auth.account.EmailAccountViewModel
import com.cylerix.olo.ui.auth.legacy.LegacyLoginViewModel
import com.cylerix.olo.ui.auth.recovery.PasswordRecoveryViewModel
import com.cylerix.olo.ui.auth.recovery.UpdatePasswordViewModel
import com.cylerix.olo.ui.auth.signin.PasswordSignInViewModel
import com.cylerix.olo.ui.auth.signup.PasswordSignUpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for authentication-related dependencies.
 */
val authModule = module {
    // Use Cases
    factory<CheckRegistrationUseCase> {
        CheckRegistrationUseCaseImpl(get<AuthenticationRestService>())
    }

    factory<CreateAccountUseCase> {
        // The untyped get() infers the requested type from the constructor parameter, so the
        // LoginUseCaseFactory definition below is used here. Declaration order inside the module
        // does not matter because lookup happens at construction.
        CreateAccountUseCaseImpl(
            mobileService = get<AuthenticationRestService>(),
            loginUseCaseFactory = get()
        )
    }

    factory<LoginUseCaseFactory> {
        // The feature flag is read when this factory runs. Because it is a factory, each injection
        // of LoginUseCaseFactory reads hasConsumerAppFeature again instead of keeping one cached
        // value.
        DefaultLoginUseCaseFactory(
            shouldRegisterForPushNotifications = get<ConsumerAppFeatureChecker>().hasConsumerAppFeature,
            mobileService = get<AuthenticationRestService>(),
            sessionRepository = get<SessionRepository>(),
            customerRepository = get<CustomerRepository>(),
            analyticsTracker = get<AnalyticsTracker>(),
            registerPushNotificationsUseCase = get()
        )
    }

    factory<CheckProfileCompletenessUseCase> {
        CheckProfileCompletenessUseCaseImpl(get<CustomerRepository>())
    }

    factory<PasswordSetUpUseCase> {
        // Koin keys definitions by type, so AuthenticationRestService.Authenticated is looked up
        // separately from the plain AuthenticationRestService used by the other use cases.
        PasswordSetUpUseCaseImpl(
            get<CustomerRepository>(),
            get<AuthenticationRestService.Authenticated>()
        )
    }

    factory<PasswordResetUseCase> {
        PasswordResetUseCaseImpl(get<AuthenticationRestService>())
    }

    // ViewModels
    viewModel<AuthViewModel> {
        // Positional and named arguments are mixed here, so the two positional values must stay in
        // the constructor's parameter order.
        AuthViewModel(
            get<LoginUseCaseFactory>(),
            get<AnalyticsTracker>(),
            dispatcherProvider = get<DispatcherProvider>()
        )
    }
    viewModel<LegacyLoginViewModel> {
        LegacyLoginViewModel(
            get<PasswordResetUseCase>(),
            get<LoginUseCaseFactory>(),
            get<AnalyticsTracker>(),
            get<DispatcherProvider>()
        )
    }
    
    viewModel<PasswordSignUpViewModel> {
        PasswordSignUpViewModel(
            passwordValidator = get(),
            createAccountUseCase = get(),
            dispatcherProvider = get()
        )
    }
    
    viewModel<PasswordSignInViewModel> {
        PasswordSignInViewModel(
            passwordValidator = get(),
            loginUseCaseFactory = get(),
            passwordResetUseCase = get(),
            analyticsTracker = get(),
            dispatcherProvider = get()
        )
    }
    
    viewModel<EmailAccountViewModel> {
        EmailAccountViewModel(
            emailValidator = get(),
            checkRegistrationUseCase = get(),
            passwordResetUseCase = get(),
            dispatcherProvider = get()
        )
    }
    
    viewModel<PasswordRecoveryViewModel> {
        PasswordRecoveryViewModel(
            passwordResetUseCase = get(),
            loginUseCaseFactory = get(),
            analyticsTracker = get(),
            dispatcherProvider = get()
        )
    }
    
    viewModel<UpdatePasswordViewModel> {
        // CustomerRepository is injected here directly as well as through the PasswordSetUpUseCase
        // instance. As a plain get(), it yields whatever scope that repository's own definition
        // declares.
        UpdatePasswordViewModel(
            passwordValidator = get(),
            passwordSetupUseCase = get(),
            customerRepository = get(),
            dispatcherProvider = get()
        )
    }
}
