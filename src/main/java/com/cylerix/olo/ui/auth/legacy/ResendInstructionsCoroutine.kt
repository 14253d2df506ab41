/*
 * Sends a new login link for the email in the device's default locale, shows the email through
 * messagePresenter, then restarts polling with the returned token.
 */
package com.cylerix.olo.ui.auth.legacy

import com.cylerix.olo.ui.auth.AuthNavigator

import java.util.Locale

class ResendInstructionsCoroutine(
    private val viewModel: LegacyLoginViewModel,

    private val email: String,
    private val messagePresenter: (String) -> Unit,
    private val navigator: AuthNavigator

) {

    suspend fun run() {
        val locale = Locale.getDefault()
        // If this throws, no message is shown and polling is not restarted.
        val pollingToken = viewModel.passwordResetUseCase.run(email, locale)
        messagePresenter(email)
        viewModel.attemptLogin(pollingToken, navigator)
    }
}
