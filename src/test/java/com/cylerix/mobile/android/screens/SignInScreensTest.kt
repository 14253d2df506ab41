/*
 * Covers the e-mail screen's routes: a known e-mail with a password goes to password sign-in, and
 * an unknown one goes to sign-up. An account without a password goes to the legacy link login, and
 * forgot password goes to recovery. start() launches MainActivity and taps the e-mail button, so
 * each test begins on the e-mail field in AuthActivity. enterEmail submits an address and waits
 * for the server check that picks the route. The recovery test opens the stub's confirm link and
 * advances the main looper until the polling screen moves on.
 */
package com.cylerix.mobile.android.screens

import android.os.Looper
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import com.cylerix.olo.ui.auth.AuthActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Welcome, the e-mail screen's three routes, sign-in, sign-up, recovery, legacy. */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    /**
     * Set anew in start() before each test and shut down in stop() after it.
     */
    private lateinit var device: Device

    @Before
    fun start() {
        device = Device.start()
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
    }

    @After
    fun stop() {
        device.stop()
        // Also stops the global Koin context, so it does not carry over to the next test.
        stopKoin()
    }

    private fun enterEmail(email: String) {
        device.type("@emailEditText", email)
        device.tap("@loginButton")
        device.settle(10000, 3000)
    }

    /**
     * Example: shows("new link") is true for any visible text containing "New link", whatever the
     * case.
     */
    private fun shows(text: String) = device.visibleTexts().any { it.contains(text, ignoreCase = true) }

    /**
     * GET or POST without a body; reading inputStream throws on an error status, which fails the
     * test.
     */
    private fun http(method: String, url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    @Test
    fun registeredEmailGoesToPasswordSignIn_wrongPasswordShowsError() {
        assertTrue(device.activity is AuthActivity)
        enterEmail("alex.rivera@example.com")

        device.type("@passwordEditText", "NotMyPassword1!")
        device.tap("@loginButton")
        device.settle(10000, 3000)

        assertTrue(device.activity is AuthActivity)
        // A wrong password keeps the user on AuthActivity and reports the error as a toast.
        assertEquals("Wrong e-mail or password.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyEmailCannotContinue() {
        device.type("@emailEditText", "alex.rivera@example.com")
        assertTrue(device.find("@loginButton").isEnabled)
        device.type("@emailEditText", "")

        // The button follows the field's content: enabled with text, disabled again once it is
        // cleared.
        assertFalse(device.find("@loginButton").isEnabled)
    }

    @Test
    fun passwordSignInEndsTheAuthScreens() {
        enterEmail("alex.rivera@example.com")
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)

        assertTrue(device.activity.javaClass.name, device.activity is MainActivity)
    }

    @Test
    fun unknownEmailGoesToSignUp_weakPasswordShowsError() {
        enterEmail("new.person@example.com")
        device.type("@passwordEditText", "abc")
        assertFalse(device.find("@continueButton").isEnabled) // under 8 characters
        device.type("@passwordEditText", "        ") // long enough for the app, too weak for the server
        device.tap("@continueButton")
        device.settle(10000, 3000)

        // The server's rejection shows as an error on the password input layout, and the user
        // stays on AuthActivity.
        assertNotNull((device.find("@passwordInputLayout") as TextInputLayout).error)
        assertTrue(device.activity is AuthActivity)
    }

    @Test
    fun accountWithoutPasswordGoesToLegacyLinkLogin_resendSendsAnotherLink() {
        enterEmail("sam.okafor@example.com")
        // The route for an account without a password sends a sign-in link instead of asking for a
        // password.
        assertTrue(device.visibleTexts().toString(), shows("sign-in link to sam.okafor@example.com"))

        device.tap("@resendLoginLinkButton")
        // Resending shows a message about a new link.
        assertTrue(device.visibleTexts().toString(), shows("new link"))
    }

    @Test
    fun forgotPasswordPollsUntilTheLinkIsOpened_thenAsksForANewPassword() {
        enterEmail("alex.rivera@example.com")
        device.tap("@forgotPasswordButton")
        device.settle(10000, 3000)
        assertTrue(device.visibleTexts().toString(), shows("link to reset your password"))

        val base = device.server.baseUrl()
        val tokens = http("GET", "$base/stub/recovery?email=alex.rivera@example.com")
        // The last confirm_url is the link the reset request just sent.
        val confirmUrl = Regex("\"confirm_url\"\\s*:\\s*\"([^\"]+)\"").findAll(tokens).last().groupValues[1]
        http("POST", confirmUrl)
        // Each pass moves the main looper clock on two seconds so the screen's delayed poll runs,
        // then settles its network work.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            device.settle(6000, 2000)
        }
        // find throws if the view is missing, so this line asserts the new-password screen is
        // shown.
        device.find("@updatePasswordButton")
    }
}
