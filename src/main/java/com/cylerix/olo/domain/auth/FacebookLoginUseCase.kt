/*
 * Logs a customer in with the current Facebook access token. It fetches the user's profile from
 * the Graph API and asks the backend whether that Facebook user and email are already registered.
 * When they are not fully linked, it registers the profile through one of three endpoints before
 * logging in. The login response is then saved as the local customer, its cards and the session,
 * and a login analytics event is sent. Any failure after the permission check comes out as
 * LoginFailedException.
 */
package com.cylerix.olo.domain.auth

import androidx.core.os.bundleOf
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.analytics.LoginEvent
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.customer.Card
import com.cylerix.mobile.domain.customer.Customer
import com.cylerix.mobile.domain.session.Session
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.FacebookCheckRegistrationRequest
import com.cylerix.olo.data.network.model.auth.FacebookLoginRequest
import com.cylerix.olo.data.network.model.auth.FacebookProfileRequest
import com.cylerix.olo.data.network.model.auth.RemoteCustomer
import com.cylerix.olo.data.network.model.auth.facebook.Profile
import com.cylerix.olo.data.network.model.auth.toDomain
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

class FacebookLoginUseCase(
    private val sessionRepository: SessionRepository,
    private val mobileService: AuthenticationRestService,
    private val customerRepository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker
) : LoginUseCase {
    override suspend fun run(): Customer {
        val accessToken = AccessToken.getCurrentAccessToken()
        // Without the email permission no network call is made, and
        // FacebookLoginMissingPermissionsException is thrown instead.
        return if (accessToken.permissions.contains("email")) {
            try {
                // Turns the callback-based Graph request into a suspending call: the callback
                // resumes with the profile JSON, or resumes with an IOException carrying the Graph
                // error message.
                val payload: JSONObject = suspendCancellableCoroutine { continuation ->
                    val request = GraphRequest.newMeRequest(accessToken) { facebookPayload, response ->
                        if (response.error != null) {
                            Timber.w("Failed to get facebook user's profile.")
                            continuation.resumeWithException(IOException(response.error.errorMessage))
                        } else {
                            continuation.resume(facebookPayload)
                        }
                    }
                    // Limits the Graph response to these fields, and must be set before
                    // executeAsync sends the request.
                    request.parameters = bundleOf("fields" to "id, email, name, first_name, last_name")
                    request.executeAsync()
                }
                val facebookUserProfile = Profile(payload)

                val facebookToken = accessToken.token
                val facebookUserId = accessToken.userId
                val email = facebookUserProfile.email
                // The backend answers with three flags, newUser, facebook and mobile, which decide
                // below whether a registration call comes before the login.
                val facebookResponse = mobileService.facebookCheckRegistration(
                    FacebookCheckRegistrationRequest(facebookUserId, email)
                )

                // Register the Facebook profile first unless it is already linked to a mobile account
                if (facebookResponse.newUser || !facebookResponse.facebook || !facebookResponse.mobile) {
                    val facebookId = facebookUserProfile.id
                    val name = facebookUserProfile.name
                    val location = facebookUserProfile.location?.name
                    val birthday = facebookUserProfile.birthday
                    val gender = facebookUserProfile.gender
                    val locale = facebookUserProfile.locale
                    val facebookRequest =
                        FacebookProfileRequest(
                            facebookToken,
                            facebookId,
                            email,
                            name,
                            location,
                            0,
                            birthday,
                            gender,
                            locale
                        )
                    // Order matters: newUser is checked first, then a missing facebook link, and
                    // otherwise the mobile link is missing; for example newUser=false,
                    // facebook=true, mobile=false calls facebookRegisterMobile.
                    if (facebookResponse.newUser) {
                        mobileService.facebookRegister(facebookRequest)
                    } else if (!facebookResponse.facebook) {
                        mobileService.facebookRegisterExisting(facebookRequest)
                    } else {
                        mobileService.facebookRegisterMobile(facebookRequest)
                    }
                    val apiCustomer = mobileService.facebookLogin(FacebookLoginRequest(facebookId, facebookToken))
                    return onLoginSuccess(apiCustomer, facebookId)
                }

                // Reached only when newUser is false and both facebook and mobile are true, so the
                // login happens without any registration call.
                val apiCustomer = mobileService.facebookLogin(FacebookLoginRequest(facebookUserProfile.id, facebookToken))
                return onLoginSuccess(apiCustomer, facebookUserProfile.id)
            } catch (e: Exception) {
                // Every exception in the block, including Graph, network and persistence errors
                // from onLoginSuccess, is logged and replaced by a LoginFailedException.
                Timber.e(e, "Error in facebook login")
                throw LoginFailedException()
            }
        } else {
            throw FacebookLoginMissingPermissionsException()
        }
    }

    /**
     * Stores the customer mapped with the Facebook id, then its cards and the session credentials,
     * and tracks a "facebook" LoginEvent; the stored domain Customer is returned.
     */
    suspend fun onLoginSuccess(customer: RemoteCustomer, facebookId: String): Customer {
        Timber.d("onSuccessfulResponse")
        val customerEntity = customer.toDomain(facebookId)
        customerRepository.insertCustomer(customerEntity)
        // Only the code, token and status of each remote card are carried into the domain Card.
        customerRepository.updateCards(customer.cards.map {
            Card(
                code = it.code,
                token = it.token,
                status = it.status
            )
        })
        sessionRepository.storeSession(
            Session(
                customerId = customer.customerId,
                sessionId = customer.sessionId,
                sessionSecret = customer.sessionSecret
            )
        )
        analyticsTracker.trackEvent(LoginEvent("facebook"))
        return customerEntity
    }
}
