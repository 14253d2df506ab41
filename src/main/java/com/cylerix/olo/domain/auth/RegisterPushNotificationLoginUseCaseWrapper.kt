/*
 * Wraps a LoginUseCase so that each successful login also tries to register for push
 * notifications. It returns the wrapped login's customer unchanged.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.mobile.domain.customer.Customer
import com.cylerix.olo.domain.messaging.RegisterPushNotificationsUseCase
import timber.log.Timber

internal class RegisterPushNotificationLoginUseCaseWrapper(
    private val loginUseCase: LoginUseCase,
    private val registerPushNotificationsUseCase: RegisterPushNotificationsUseCase
) : LoginUseCase {

    override suspend fun run(): Customer {
        // If the wrapped login throws, the exception propagates and registration is never
        // attempted.
        val customer = loginUseCase.run()
        // A registration exception is only logged, so it does not fail the login.
        try {
            registerPushNotificationsUseCase.run()
        } catch (e: Exception) {
            Timber.w(e, "Registering for push notification failed")
        }
        return customer
    }

}
