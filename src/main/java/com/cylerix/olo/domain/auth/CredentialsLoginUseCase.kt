/*
 * Logs a customer in with email and password. It sends the credentials to the authentication
 * service, maps the response to a Customer, and saves that customer and its cards. It then stores
 * a session built from the response, tracks a "password" login event and returns the customer. Any
 * exception along the way is logged and replaced by a LoginFailedException, which is created
 * without the original cause.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.analytics.LoginEvent
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.customer.Card
import com.cylerix.mobile.domain.customer.Customer
import com.cylerix.mobile.domain.session.Session
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.LoginRequest
import com.cylerix.olo.data.network.model.auth.toDomain
import timber.log.Timber

/**
 * Use case that logs a customer in with email and password credentials.
 */
public class CredentialsLoginUseCase(
    private val credentials: Credentials,
    private val sessionRepository: SessionRepository,
    private val mobileService: AuthenticationRestService,
    private val customerRepository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker,
) : LoginUseCase {

    override suspend fun run(): Customer {
        try {
            val loginRequest = LoginRequest(credentials.email, credentials.password)
            val customerResponse = mobileService.credentialsLogin(loginRequest)
            val customer = customerResponse.toDomain(null)
            customerRepository.insertCustomer(customer)
            // Only code, token and status are copied from each response card.
            customerRepository.updateCards(customerResponse.cards.map { Card(it.code, it.token, it.status) })
            // The session is stored only after the customer and cards are saved. It uses the
            // response's customerId, sessionId and sessionSecret.
            sessionRepository.storeSession(
                with(customerResponse) {
                    Session(customerId, sessionId, sessionSecret)
                },
            )
            // The event is reached only when every step above succeeded, so a failed login tracks
            // nothing.
            analyticsTracker.trackEvent(LoginEvent("password"))
            return customer
        } catch (e: Exception) {
            Timber.e(e, "Failed to encode customer session.")
            throw LoginFailedException()
        }
    }
}
