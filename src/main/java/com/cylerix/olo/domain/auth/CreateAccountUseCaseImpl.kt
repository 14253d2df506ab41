/*
 * Registers a new account in three steps, in order. It confirms the email is unregistered, submits
 * the email and password, and then logs in with the same credentials through a use case from the
 * factory. Each step can throw its own exception, and when it does, the later steps never run.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.CheckRegistrationRequest
import com.cylerix.olo.data.network.model.auth.RegisterAccountRequest

internal class CreateAccountUseCaseImpl(private val mobileService: AuthenticationRestService,
                               private val loginUseCaseFactory: LoginUseCaseFactory)
    : CreateAccountUseCase {

    override suspend fun run(credentials: Credentials) {
        val response = mobileService.checkRegistration(CheckRegistrationRequest(credentials.email))
                           .body() ?: throw CreateAccountFailedException()

        
        if (!response.isNewUser) {
            throw AccountAlreadyExistsException()
        }
        
        val apiResponse = mobileService.registerNewCustomer(RegisterAccountRequest(credentials.email, credentials.password))
        if (!apiResponse.isSuccessful) {
            // Only HTTP 400 becomes PasswordTooWeakException; every other unsuccessful code
            // becomes CreateAccountFailedException.
            if (apiResponse.code() == 400) {
                throw PasswordTooWeakException()
            }
            throw CreateAccountFailedException()
        }
        val loginUseCase = loginUseCaseFactory.createCredentialsLoginUseCase(credentials)
        loginUseCase.run()
    }
}
