/*
 * Asks the authentication service whether an email is registered and maps the answer to a
 * RegistrationState. It throws CreateAccountFailedException when the response has no body.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.CheckRegistrationRequest

internal class CheckRegistrationUseCaseImpl(private val mobileService: AuthenticationRestService)
    : CheckRegistrationUseCase {

    override suspend fun run(email: String) : RegistrationState {
        val response = mobileService.checkRegistration(CheckRegistrationRequest(email))
                .body() ?: throw CreateAccountFailedException()
        // The order matters. isNewUser is checked first. After that, only isPasswordSet equal to 1
        // gives EXISTING_USER, and any other value, such as 0, gives NO_PASSWORD.
        return when {
            response.isNewUser -> RegistrationState.NEW_USER
            response.isPasswordSet == 1 -> RegistrationState.EXISTING_USER
            else -> RegistrationState.NO_PASSWORD
        }
    }
}
