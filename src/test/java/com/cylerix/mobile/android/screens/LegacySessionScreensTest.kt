/*
 * Checks that a session kept by the previous app version in AccountManager is taken over by the
 * welcome screen. linkAuthToken gets a real auth token from the stub server's link sign-in. The
 * test stores that token as the account password and adds a matching local Customer. It then binds
 * AuthenticationService, asks it for a CUSTOMER_FULL_ACCESS token and saves the token on the
 * account. Last it launches MainActivity and asserts that a session exists, the account is gone
 * and the main screen's navigation shows.
 */
package com.cylerix.mobile.android.screens

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cylerix.device.Device
import com.cylerix.mobile.android.auth.AuthenticationService
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.main.MainActivity
import com.cylerix.mobile.domain.customer.Customer
import com.cylerix.mobile.domain.session.SessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The previous app version's AccountManager session, migrated on the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class LegacySessionScreensTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own Device, and
     * stop() shuts it down afterwards.
     */
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /**
     * Sends a JSON body and returns the response text; reading inputStream throws on an HTTP error
     * status, which fails the test.
     */
    private fun post(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * Returns the first non-empty string value for the key, for example "abc" from
     * {"poll_token":"abc"}; the !! throws if the key is missing or its value is empty.
     */
    private fun field(json: String, name: String) = Regex("\"$name\"\\s*:\\s*\"([^\"]+)\"").find(json)!!.groupValues[1]

    /** What the old version kept: the link sign-in's auth token as the account's password. */
    private fun linkAuthToken(email: String): String {
        val base = device.server.baseUrl()
        // Starts recovery for the e-mail; the reply's poll_token names this recovery in the next
        // two calls.
        val pollToken = field(post("$base/l2/customers/forgot-password", "{\"email\":\"$email\"}"), "poll_token")
        // Stands in for the user opening the e-mailed link, before the activation check reads the
        // auth_token.
        post("$base/stub/confirm-recovery/$pollToken", "{}")
        return field(URL("$base/l2/customers/check-activation/$pollToken").readText(), "auth_token")
    }

    @Test
    fun authenticatorIssuesTheSession_welcomeMigratesItAndGoesOn() {
        val account = Account("alex.rivera@example.com", "com.cylerix.mobile.android")
        val accountManager = AccountManager.get(device.app)
        // The customer row inserted next carries the same e-mail as the account name, so local
        // data matches the migrated account.
        accountManager.addAccountExplicitly(account, linkAuthToken(account.name), null)
        runBlocking {
            GlobalContext.get().get<CustomerRepository>().insertCustomer(Customer(
                "70001", account.name, "Alex Rivera", false, null, null, "3125550199",
                java.time.LocalDate.of(1990, 5, 14), false, null, 482913, "lc-70001-1", true,
            ))
        }

        // AccountManager asks the app's authenticator (declared in the manifest) for a token.
        shadowOf(device.app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        // The service is created directly and bound with the authenticator action, as
        // AccountManager would bind it.
        val service = Robolectric.buildService(AuthenticationService::class.java).create().get()
        val binder = service.onBind(Intent("android.accounts.AccountAuthenticator"))
        // getAuthToken must call onResult before it returns, because result is read straight
        // after; otherwise result!! throws.
        var result: Bundle? = null
        IAccountAuthenticator.Stub.asInterface(binder).getAuthToken(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle?) { result = value }
            override fun onRequestContinued() {}
            // Any authenticator error fails the test with the authenticator's message.
            override fun onError(errorCode: Int, errorMessage: String?) { throw AssertionError(errorMessage) }
        }, account, "CUSTOMER_FULL_ACCESS", Bundle())
        val token = result!!.getString(AccountManager.KEY_AUTHTOKEN)
        assertNotNull(token)
        // Saves the issued token on the account, where the welcome screen's migration looks for
        // it.
        accountManager.setAuthToken(account, "CUSTOMER_FULL_ACCESS", token)

        val main = device.launch(MainActivity::class.java)
        device.settle(10000, 3000)

        assertTrue(GlobalContext.get().get<SessionRepository>().hasSession())
        // Zero accounts of this type means the migration removed the legacy account after taking
        // its session.
        assertEquals(0, accountManager.getAccountsByType(account.type).size)
        assertEquals(View.VISIBLE, main.findViewById<View>(device.idOf("bottomNavigationView"))!!.visibility)
    }
}
