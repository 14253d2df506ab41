package com.cylerix.olo.data.network.loyalty

import com.cylerix.mobile.domain.loyalty.LoyaltyRepository
import com.cylerix.mobile.domain.loyalty.SignUpForLoyaltyIfNeededUseCase
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.order.loyalty.LoyaltyException
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.RegisterAccountRequest

class SignUpForLoyaltyIfNeededUseCaseImpl(
    private val loyaltyEnabled: Boolean = false,
    private val loyaltyRepository: LoyaltyRepository,
    private val sessionRepository: SessionRepository,
    private val authenticationRestService: AuthenticationRestService
) : SignUpForLoyaltyIfNeededUseCase {

    /**
     * Returns null when neither the session, the loyalty lookup nor registration yields a customer
     * ID.
     */
    override suspend fun run(email: String, merchantId: String): String? {
        // If loyalty is disabled or the customer is logged in, return the session's customer ID
        return if (!loyaltyEnabled || sessionRepository.hasSession()) {
            // Also used when loyalty is disabled, so this is null if there is no session.
            sessionRepository.getSession()?.customerId
        } else {
            // Any LoyaltyException, from a 403 or from an empty body, leads to registering a new
            // customer.
            try {
                loyaltyRepository.getLoyaltyInfoUsingEmail(email, merchantId).customerId
            } catch (e: LoyaltyException) {
                // If no account was found for the passed-in email,
                // use CyleRix register API to create a new non-signed-in customer
                val response =
                    authenticationRestService.registerNewCustomer(RegisterAccountRequest(email = email))
                // A failed registration yields null rather than throwing.
                response.body()?.customerId
            }
        }
    }
}
