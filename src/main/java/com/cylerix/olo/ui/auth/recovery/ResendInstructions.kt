/*
 * Requests a new reset email for the default locale, tells the user, then restarts login polling
 * with the returned token.
 */
package com.cylerix.olo.ui.auth.recovery

import java.util.Locale

internal suspend fun PasswordRecoveryViewModel.resendInstructions(
    email: String,
    messagePresenter: (String) -> Unit,
    navigator: PasswordRecoveryNavigator,
) {
    val pollingToken = passwordResetUseCase.run(email, Locale.getDefault())
    messagePresenter(email)
    attemptLogin(pollingToken, navigator)
}
