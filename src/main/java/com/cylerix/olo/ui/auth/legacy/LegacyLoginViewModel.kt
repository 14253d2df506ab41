/*
 * Polls a token-based login until it succeeds, then finishes the activity; it also starts a
 * resend-link flow that restarts that polling with a new token. attemptLogin keeps one polling job
 * at a time in loginAttemptJob. The resend flow runs in its own coroutine through
 * ResendInstructionsCoroutine, which calls back into attemptLogin. Failures in that flow go to
 * ResendInstructionsExceptionHandler.
 */
package com.cylerix.olo.ui.auth.legacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.LoginUseCaseFactory
import com.cylerix.olo.domain.auth.PasswordResetUseCase
import com.cylerix.olo.ui.auth.AuthNavigator

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class LegacyLoginViewModel(
    val passwordResetUseCase: PasswordResetUseCase,
    private val loginUseCaseFactory: LoginUseCaseFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    companion object {
        private const val MAX_RETRIES = 30
        private const val LOGIN_THROTTLE_SECONDS = 2L
    }

    private var loginAttemptJob: Job? = null

    fun attemptLogin(pollingToken: String, navigator: AuthNavigator) {
        // Cancels any earlier loop, so a new token replaces the old polling instead of running
        // alongside it.
        loginAttemptJob?.cancel()
        loginAttemptJob = viewModelScope.launch(dispatcherProvider.main) {
            // 2 seconds becomes 2000 ms; over 31 attempts the loop waits at least 62 seconds
            // before giving up.
            val throttleTime = TimeUnit.SECONDS.toMillis(LOGIN_THROTTLE_SECONDS)
            // Attempts are numbered 0..MAX_RETRIES inclusive, each preceded by a throttle delay
            for (attempt in 0..MAX_RETRIES) {
                delay(throttleTime)
                Timber.d("Login attempt number ${attempt + 1}")
                try {
                    val loginUseCase =
                        loginUseCaseFactory.createAuthTokenLoginUseCase(pollingToken)
                    // Any exception thrown here counts as one failed attempt, and the loop moves
                    // on to the next delay.
                    loginUseCase.run()
                    // Success closes the activity, and the return stops any further attempts.
                    navigator.activity.finish()
                    return@launch
                } catch (e: Exception) {
                    Timber.d("Login attempt failed")
                }
            }
            // Reached only after every attempt has failed.
            Timber.w("Could not log in user; giving up")
        }
    }

    /**
     * Requests a new login link; once it is sent the user is told and polling restarts with the
     * new token. A failure is only logged.
     */
    fun onResendInstructionsClickListener(
        email: String,
        messagePresenter: (String) -> Unit,
        navigator: AuthNavigator
    ) {
        // Passing the CoroutineExceptionHandler key puts the handler in the context's
        // exception-handler slot, so failures in the resend flow are only logged.
        viewModelScope.launch(ResendInstructionsExceptionHandler(CoroutineExceptionHandler)) {
            ResendInstructionsCoroutine(this@LegacyLoginViewModel, email, messagePresenter, navigator).run()
        }
    }
}
