/*
 * ViewModel with no logic of its own. Sign-in screens read its login, analytics and dispatcher
 * dependencies directly.
 */
package com.cylerix.android.olo.features.auth

import androidx.lifecycle.ViewModel
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.LoginUseCaseFactory

class AuthViewModel(
    val loginUseCaseFactory: LoginUseCaseFactory,
    val analyticsTracker: AnalyticsTracker,
    val facebookLoginManager: LoginManager = LoginManager.getInstance(),
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * The callback manager lives in the companion, so every AuthViewModel shares one instance and
     * it outlives any single one. Facebook activity results must reach it for registered callbacks
     * to fire.
     */
    companion object {
        @Suppress("DEPRECATION")
        val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
    }
}
