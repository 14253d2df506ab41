/*
 * Sets a new password for the stored current customer through the authenticated update endpoint. A
 * missing customer throws CreatePasswordFailedException.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.UpdatePasswordRequest

internal class PasswordSetUpUseCaseImpl constructor(
    private val customerRepository: CustomerRepository,
    private val authenticatedMobileService: AuthenticationRestService.Authenticated
) : PasswordSetUpUseCase {

    override suspend fun run(newPassword: String) {
        val user = customerRepository.getCurrentCustomer() ?: throw CreatePasswordFailedException()
        val response = authenticatedMobileService.updatePassword(user.id, UpdatePasswordRequest(password = newPassword))

        // Any unsuccessful response is reported as a too-weak password, whatever the actual cause.
        if (response.isSuccessful.not()) throw PasswordTooWeakException()
    }

}
