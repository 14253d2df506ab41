/*
 * Declares a Koin module that tells the dependency container how to build four
 * authentication-screen view models, with each constructor argument resolved by get() from the
 * running Koin graph; the module must be loaded before any of these view models is requested.
 */
package com.cylerix.mobile.android.auth.di

import com.cylerix.mobile.android.auth.newpassword.PasswordSetUpViewModel
import com.cylerix.mobile.android.auth.profile.CompleteProfileViewModel
import com.cylerix.mobile.android.auth.profile.SkipCompleteProfileViewModel
import com.cylerix.mobile.android.auth.welcome.WelcomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authModule =
    module {
        // Each viewModel block is a factory that runs when a screen asks for its view model, so a
        // get() whose type has no definition fails at that moment, not when the module loads.
        viewModel {
            WelcomeViewModel(
                sessionRepository = get(),
                customerRepository = get(),
                accountManager = get(),
                loginUseCaseFactory = get(),
                checkProfileCompletenessUseCase = get(),
                analyticsTracker = get(),
                dispatcherProvider = get(),
            )
        }

        viewModel {
            CompleteProfileViewModel(
                phoneNumberNormalizer = get(),
                customerRepository = get(),
                getProfileUseCase = get(),
                dispatcherProvider = get(),
            )
        }

        viewModel {
            SkipCompleteProfileViewModel(
                analyticsTracker = get(),
            )
        }

        viewModel {
            PasswordSetUpViewModel(
                passwordValidator = get(),
                passwordSetupUseCase = get(),
                customerRepository = get(),
                dispatcherProvider = get(),
            )
        }
    }
