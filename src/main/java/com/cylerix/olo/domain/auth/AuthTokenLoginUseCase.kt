/*
 * Finishes a login that starts from a polling token. It asks the authentication service for the
 * auth token from checkActivation, logs in with that token, and then stores the returned customer,
 * their cards and the session before it records a login event. Failures in the two network calls
 * pass through unchanged. Only failures in the later storage and tracking steps are wrapped in
 * LoginFailedException.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.analytics.LoginEvent
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.customer.Card
import com.cylerix.mobile.domain.customer.Customer
import com.cylerix.mobile.domain.session.Session
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.model.auth.AuthTokenLoginRequest
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.RemoteCustomer
import com.cylerix.olo.data.network.model.auth.toDomain
import timber.log.Timber

class AuthTokenLoginUseCase(private val pollingToken: String,
                            private val sessionRepository: SessionRepository,
                            private val mobileService: AuthenticationRestService,
                            private val customerRepository: CustomerRepository,
                            private val analyticsTracker: AnalyticsTracker) : LoginUseCase {

    override suspend fun run(): Customer {
        // A null auth token ends the login with LoginFailedException before the login request is
        // sent.
        val authToken = mobileService.checkActivation(pollingToken).authToken ?: throw LoginFailedException()
        val authTokenLoginRequest = AuthTokenLoginRequest(authToken)
        val remoteCustomer: RemoteCustomer = mobileService.login(authTokenLoginRequest)

        val model = remoteCustomer.toDomain()
        try {
            customerRepository.insertCustomer(model)

            // Each remote card is copied field by field (code, token, status) into a domain Card,
            // and the whole list is handed to updateCards.
            val cards = remoteCustomer.cards.map { remoteCard -> Card(remoteCard.code, remoteCard.token, remoteCard.status) }
            customerRepository.updateCards(cards)
            sessionRepository.storeSession(Session(remoteCustomer.customerId, remoteCustomer.sessionId, remoteCustomer.sessionSecret))
            analyticsTracker.trackEvent(LoginEvent("email"))
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to encode customer session.")
            throw LoginFailedException(ex)
        }
        return model
    }
}
