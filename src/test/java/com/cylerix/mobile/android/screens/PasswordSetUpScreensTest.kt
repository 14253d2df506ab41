/*
 * Signs in an account that has no password through the e-mailed link, then creates a password from
 * the discovery screen's prompt. signInByLink reads the newest confirm_url from the stub server,
 * opens it, and advances the main looper so the polling login screen sees the confirmation.
 * passwordSet asks the server's check-registration endpoint, so the test confirms the password on
 * the server before and after the prompt, not only on screen.
 */
package com.cylerix.mobile.android.screens

import android.os.Looper
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** A legacy account (no password) sets one from the discovery screen's prompt. */
@RunWith(RobolectricTestRunner::class)
class PasswordSetUpScreensTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /**
     * Sends a body only when one is given; doOutput turns a GET into a POST, so it must stay off
     * without a body.
     */
    private fun http(method: String, url: String, body: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * True only when the reply contains is_password_set with the number 1; any other value or a
     * missing key gives false.
     */
    private fun passwordSet(email: String) =
        http("POST", "${device.server.baseUrl()}/l2/customers/check-registration", "{\"email\":\"$email\"}")
            .contains(Regex("\"is_password_set\"\\s*:\\s*1"))

    /** The e-mailed link route: the legacy login screen polls until the link is opened. */
    private fun signInByLink(email: String) {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", email)
        device.tap("@loginButton")
        device.settle(10000, 3000)
        val tokens = http("GET", "${device.server.baseUrl()}/stub/recovery?email=$email")
        // Opens the last confirm_url in the stub's reply, as the user clicking the e-mailed link.
        http("POST", Regex("\"confirm_url\"\\s*:\\s*\"([^\"]+)\"").findAll(tokens).last().groupValues[1])
        // Each pass moves the main looper clock on two seconds so the screen's delayed poll runs,
        // then settles its network work; three passes give the poll several chances.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            device.settle(6000, 2000)
        }
    }

    @Test
    fun legacyAccountCreatesItsPasswordFromThePrompt() {
        signInByLink("sam.okafor@example.com")
        // Sam's profile has no birthday: skip completing it for now.
        device.tap("@skipButton")
        device.tap("@maybeLaterButton")
        device.settle(10000, 3000)
        // Still no password on the server before the prompt is used.
        assertFalse(passwordSet("sam.okafor@example.com"))

        device.tap("@createPasswordButton")
        // The create-password screen shows the account's e-mail.
        assertTrue(device.visibleTexts().toString(), device.visibleTexts().contains("sam.okafor@example.com"))
        device.type("@passwordEditText", "Riverside-2024")
        device.tap("@updatePasswordButton")
        device.settle(10000, 2000)

        assertTrue(passwordSet("sam.okafor@example.com"))
        // Back on the map, which no longer prompts.
        assertTrue(runCatching { device.find("@updatePasswordButton") }.isFailure)
        assertTrue(runCatching { device.find("@createPasswordButton") }.isFailure)
    }
}
