/*
 * An Android service that hands the system AccountManager an account authenticator, whose
 * callbacks either return an Intent that opens MainActivity for sign-in or trade the account's
 * stored password for a backend session. onBind exposes the binder of an anonymous
 * AbstractAccountAuthenticator. getAuthToken reads the stored password and the optional PROFILE_ID
 * user data, then calls the REST service inside runBlocking. It sends a serialized CustomerSession
 * back through the response callback. Dependencies come from Koin lazily, on first access rather
 * than at construction.
 */
package com.cylerix.mobile.android.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.core.os.bundleOf
import com.cylerix.android.olo.R.style
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.main.MainActivity
import com.cylerix.mobile.android.persistence.AppDatabase
import com.cylerix.mobile_backend_client.android.CustomerSession
import com.cylerix.olo.data.network.model.auth.AuthTokenLoginRequest
import com.cylerix.olo.data.network.model.auth.AuthTokenType
import com.cylerix.olo.data.network.model.auth.AuthenticationRestService
import com.cylerix.olo.data.network.model.auth.FacebookLoginRequest
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import retrofit2.HttpException
import timber.log.Timber
import com.cylerix.mobile.android.toString

class AuthenticationService : Service() {

    /**
     * This service is passed as the Koin parameter when the AccountManager is resolved, and
     * resolution waits until a callback first reads this field.
     */
    private val accountManager: AccountManager by lazy(LazyThreadSafetyMode.NONE) {
        get<AccountManager> { parametersOf(this) }
    }

    private val mobileService: AuthenticationRestService by lazy(LazyThreadSafetyMode.NONE) { get<AuthenticationRestService>() }

    private val database: AppDatabase by lazy(LazyThreadSafetyMode.NONE) { get<AppDatabase>() }

    /**
     * Returns the same authenticator binder whatever the intent's action is.
     */
    override fun onBind(intent: Intent?): IBinder? {
        val ret = authenticator.iBinder
        return ret
    }

    /**
     * Built when the service object is constructed, with the service as its context, so it exists
     * before any bind.
     */
    private val authenticator = object : AbstractAccountAuthenticator(this) {

        // Builds the result bundle whose KEY_INTENT makes the caller launch MainActivity. The
        // intent carries the authenticator response, the requested token type and the existing
        // account's type and name as extras.
        private fun createSigninBundle(
            response: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String
        ) = Bundle().apply {
            putParcelable(
                AccountManager.KEY_INTENT,
                Intent(this@AuthenticationService, MainActivity::class.java)
                    .putExtra("AUTH_TOKEN_TYPE", authTokenType)
                    .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                    .putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    .putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
            )
        }

        override fun editProperties(
            response: AccountAuthenticatorResponse,
            accountType: String
        ): Bundle? {
            Timber.d("editProperties")
            // Any call to editProperties fails with this exception after logging.
            throw UnsupportedOperationException()
        }

        override fun addAccount(
            response: AccountAuthenticatorResponse,
            accountType: String,
            authTokenType: String,
            requiredFeatures: Array<out String>?,
            options: Bundle?
        ): Bundle? {
            // Same sign-in intent as createSigninBundle, but it carries no account name because no
            // account exists yet. requiredFeatures and options are not read.
            return Bundle().apply {
                putParcelable(
                    AccountManager.KEY_INTENT,
                    Intent(this@AuthenticationService, MainActivity::class.java)
                        .putExtra("AUTH_TOKEN_TYPE", authTokenType)
                        .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                        .putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
                )
            }
        }

        override fun updateCredentials(
            response: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle
        ): Bundle? {
            // Always sends the user to sign in again for the given account; options are ignored.
            return createSigninBundle(response, account, authTokenType)
        }

        override fun confirmCredentials(
            response: AccountAuthenticatorResponse,
            account: Account,
            options: Bundle
        ): Bundle? {
            val result = Bundle()
            Timber.d("confirmCredentials")
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            // True only when the supplied password equals the stored one under Kotlin's ==. For
            // example, if options has no KEY_PASSWORD and the account has no stored password, null
            // == null yields true.
            result.putBoolean(
                AccountManager.KEY_BOOLEAN_RESULT,
                options.getString(AccountManager.KEY_PASSWORD) == accountManager.getPassword(account)
            )
            return result
        }

        override fun getAuthTokenLabel(authTokenType: String): String {
            Timber.d("getAuthTokenLabel")
            // Matches the enum entry by its token type string. An unknown string falls back to the
            // formatted resource, which includes the raw type.
            val authToken = AuthTokenType.values().firstOrNull { it.authTokenType == authTokenType }
            return authToken?.authTokenTypeLabel
                ?: getString(R.string.auth_token_type_unknown, authTokenType)
        }

        override fun getAuthToken(
            response: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle
        ): Bundle? {
            Timber.d("getAuthToken for $authTokenType $account")
            // Extract the password from the Account Manager, and ask
            // the server for an appropriate AuthToken.
            val password = accountManager.getPassword(account)
            // With no stored password, no network call can be made. Returning the sign-in bundle
            // directly lets AccountManager start the login activity.
            if (password == null) {
                Timber.d("Null password requesting login")
                return createSigninBundle(response, account, authTokenType)
            }

            // Blocks the binder thread until the login call finishes. The outcome is delivered
            // through response.onResult, not the return value.
            runBlocking {
                try {
                    val profileId = accountManager.getUserData(account, "PROFILE_ID")
                    // A stored PROFILE_ID selects the Facebook login, with the profile id paired
                    // with the stored password. Without it, the password alone is sent as a token
                    // login.
                    val mobileAuth =
                        if (profileId != null) mobileService.facebookLogin(FacebookLoginRequest(profileId, password))
                        else mobileService.login(AuthTokenLoginRequest(password))
                    val token = CustomerSession(mobileAuth.sessionId, mobileAuth.sessionSecret, mobileAuth.customerId)
                    val result = Bundle()
                    result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                    result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    // The session is turned into the token string by the imported toString helper
                    // before it goes into KEY_AUTHTOKEN.
                    result.putString(AccountManager.KEY_AUTHTOKEN, toString(token))
                    response.onResult(result)
                } catch (e: HttpException) {
                    Timber.e(e, "Exception in getting auth token")
                    response.onResult(createSigninBundle(response, account, authTokenType))
                } catch (e: Exception) {
                    Timber.e(e, "Exception in getting auth token")
                    response.onResult(Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) })
                }
            }

            // Null tells AccountManager that the result was, or will be, sent through response.
            return null
        }

        override fun getAccountRemovalAllowed(
            response: AccountAuthenticatorResponse,
            account: Account
        ): Bundle {
            super.getAccountRemovalAllowed(response, account)
            // The superclass result is discarded, so removal is allowed for every account.
            return bundleOf(AccountManager.KEY_BOOLEAN_RESULT to true)
        }

        override fun hasFeatures(
            response: AccountAuthenticatorResponse,
            account: Account,
            features: Array<out String>
        ): Bundle {
            val result = Bundle()
            Timber.d("hasFeatures()")
            // Reports false for any requested feature list, including an empty one.
            result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
            return result
        }

    }

}
