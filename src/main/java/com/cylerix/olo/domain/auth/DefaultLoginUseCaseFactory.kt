/*
 * Builds LoginUseCase instances for auth-token, credentials and Facebook logins. Each create
 * method passes the shared session repository, authentication service, customer repository and
 * analytics tracker to a constructor-supplied factory function. By default that function is the
 * real use case constructor, and it can be replaced with any function of the same shape. The
 * result then goes through wrapLoginUseCaseIfNeeded. When shouldRegisterForPushNotifications is
 * true, the use case is wrapped in RegisterPushNotificationLoginUseCaseWrapper together with
 * registerPushNotificationsUseCase; otherwise it is returned as built.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.domain.messaging.RegisterPushNotificationsUseCase

/**
 * Default implementation of [LoginUseCaseFactory].
 */
internal class DefaultLoginUseCaseFactory(
    private val shouldRegisterForPushNotifications: Boolean,
    private val mobileService: AuthenticationRestService,
    private val sessionRepository: SessionRepository,
    private val customerRepository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val registerPushNotificationsUseCase: RegisterPushNotificationsUseCase,
    private val credentialsLoginUseCaseFactory: (
        Credentials,
        SessionRepository,
        AuthenticationRestService,
        CustomerRepository,
        AnalyticsTracker,
    ) -> CredentialsLoginUseCase = ::CredentialsLoginUseCase,
    private val authTokenLoginUseCaseFactory: (
        String,
        SessionRepository,
        AuthenticationRestService,
        CustomerRepository,
        AnalyticsTracker,
    ) -> AuthTokenLoginUseCase = ::AuthTokenLoginUseCase,
    private val facebookLoginUseCaseFactory: (
        SessionRepository,
        AuthenticationRestService,
        CustomerRepository,
        AnalyticsTracker,
    ) -> FacebookLoginUseCase = ::FacebookLoginUseCase,
) : LoginUseCaseFactory {

    /**
     * The polling token is handed on unchanged as the first factory argument.
     */
    override fun createAuthTokenLoginUseCase(pollingToken: String): LoginUseCase =
        wrapLoginUseCaseIfNeeded(
            authTokenLoginUseCaseFactory(
                pollingToken,
                sessionRepository,
                mobileService,
                customerRepository,
                analyticsTracker,
            ),
        )

    override fun createCredentialsLoginUseCase(credentials: Credentials): LoginUseCase =
        wrapLoginUseCaseIfNeeded(
            credentialsLoginUseCaseFactory(
                credentials,
                sessionRepository,
                mobileService,
                customerRepository,
                analyticsTracker,
            ),
        )

    /**
     * Unlike the other two, this factory takes no login input, only the shared dependencies.
     */
    override fun createFacebookTokenLoginUseCase(): LoginUseCase =
        wrapLoginUseCaseIfNeeded(
            facebookLoginUseCaseFactory(
                sessionRepository,
                mobileService,
                customerRepository,
                analyticsTracker,
            ),
        )

    /**
     * The flag is fixed at construction, so one factory instance either wraps every use case it
     * creates or none.
     */
    private fun wrapLoginUseCaseIfNeeded(luc: LoginUseCase): LoginUseCase =
        if (shouldRegisterForPushNotifications) {
            RegisterPushNotificationLoginUseCaseWrapper(
                luc,
                registerPushNotificationsUseCase,
            )
        } else {
            // With the flag false the caller gets exactly the object the factory function
            // returned.
            luc
        }
}
