/*
 * Holds the welcome screen's dependencies as public fields, so extension functions in this package
 * can reach the session and customer repositories, the account manager and the use cases. The
 * customer live data loads once, when first observed.
 */
package com.cylerix.mobile.android.auth.welcome

import android.accounts.AccountManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.facebook.CallbackManager
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.domain.auth.CheckProfileCompletenessUseCase
import com.cylerix.olo.domain.auth.LoginUseCaseFactory

class WelcomeViewModel(
    val sessionRepository: SessionRepository,
    val customerRepository: CustomerRepository,
    val accountManager: AccountManager,
    val loginUseCaseFactory: LoginUseCaseFactory,
    val checkProfileCompletenessUseCase: CheckProfileCompletenessUseCase,
    val analyticsTracker: AnalyticsTracker,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * The current customer, loaded once the live data becomes active.
     */
    val customer = liveData { emit(customerRepository.getCurrentCustomer()) }

    /**
     * Created together with the view model, so the same callback manager is kept for as long as
     * the view model lives, across configuration changes.
     */
    val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
}
