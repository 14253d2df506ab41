/*
 * Polls for a login with a token after a password reset email is sent, then opens the password
 * update screen. attemptLogin keeps one polling job at a time on the main dispatcher. The resend
 * handler records an analytics event and launches resendInstructions, which gets a new token and
 * restarts polling through attemptLogin. Exceptions from that resend coroutine go to
 * ResendEmailExceptionHandler.
 */
package com.cylerix.olo.ui.auth.recovery

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.consumer.domain.LoginForgotPasswordResendClicked
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.LoginUseCaseFactory
import com.cylerix.olo.domain.auth.PasswordResetUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class PasswordRecoveryViewModel(
    val passwordResetUseCase: PasswordResetUseCase,
    val loginUseCaseFactory: LoginUseCaseFactory,
    val analyticsTracker: AnalyticsTracker,
    val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Current polling job, kept so that a later call can cancel it.
     */
    var loginAttemptJob: Job? = null

    fun attemptLogin(
        pollingToken: String,
        navigator: PasswordRecoveryNavigator
    ) {
        // Stops any earlier poll so that only the newest token is polled and only one job can
        // navigate.
        loginAttemptJob?.cancel()
        loginAttemptJob = viewModelScope.launch(dispatcherProvider.main) {
            // Two seconds between tries, so 31 tries span about 62 seconds.
            val pollingIntervalMillis = TimeUnit.SECONDS.toMillis(2L)
            // Polls up to 31 times, waiting before each attempt
            for (attempt in 0..30) {
                @Suppress("DEPRECATION")
                with(NonCancellable) { delay(pollingIntervalMillis) }
                Timber.d("Login attempt number ${attempt + 1}")
                try {
                    // Throws while the token cannot log in yet; the catch below swallows it and
                    // the loop tries again.
                    loginUseCaseFactory.createAuthTokenLoginUseCase(pollingToken).run()
                    navigator.navController
                        .navigate(R.id.goToUpdatePassword, Bundle())
                    // Ends the coroutine so that no more attempts run after navigating.
                    return@launch
                } catch (e: Exception) {
                    Timber.d("Login attempt failed")
                }
            }
            Timber.w("Could not log in user; giving up")
        }
    }

    /**
     * Sends the recovery email again; once it is sent the user is told and polling restarts with
     * the new token. A failure is only logged.
     */
    fun onResendInstructionsClickListener(
        email: String,
        messagePresenter: (String) -> Unit,
        navigator: PasswordRecoveryNavigator
    ) {
        analyticsTracker.trackEvent(LoginForgotPasswordResendClicked)
        viewModelScope.launch(ResendEmailExceptionHandler(CoroutineExceptionHandler)) {
            resendInstructions(email, messagePresenter, navigator)
        }
    }

    companion object
}
