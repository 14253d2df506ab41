/*
 * Creates a LoginUseCase for each login kind: Facebook token, credentials or auth token.
 */
package com.cylerix.olo.domain.auth

interface LoginUseCaseFactory {
    fun createFacebookTokenLoginUseCase(): LoginUseCase

    fun createCredentialsLoginUseCase(credentials: Credentials): LoginUseCase

    fun createAuthTokenLoginUseCase(authToken: String): LoginUseCase
}
