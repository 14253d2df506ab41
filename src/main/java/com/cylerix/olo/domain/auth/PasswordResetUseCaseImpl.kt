/*
 * Requests a password reset by sending the email and the locale to the authentication service,
 * returning the response's poll token.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.CustomerEmailRegistrationRequest
import java.util.Locale

class PasswordResetUseCaseImpl(private val authService: AuthenticationRestService) : PasswordResetUseCase {

    /**
     * toLanguageTag gives a BCP 47 tag; for example Locale.US becomes "en-US".
     */
    override suspend fun run(email: String, locale: Locale): String =
        authService.forgotPassword(CustomerEmailRegistrationRequest(email, null, locale.toLanguageTag())).pollToken
}
