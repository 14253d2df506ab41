/*
 * Covers the More tab after a password sign-in: the profile header, editing the name, the support
 * and link rows, and logout. signInAndOpenMore is the shared starting point. shows matches any
 * part of a visible text, ignoring case, because labels such as the name can sit inside longer
 * strings. registeredDevices reads the stub server's device list, so logout can be checked on the
 * server as well as in the local session and customer stores.
 */
package com.cylerix.mobile.android.screens

import android.content.Intent
import com.cylerix.device.Device
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.main.MainActivity
import com.cylerix.mobile.domain.session.SessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** The More tab (profile header, edit profile, support, links, logout). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the whole More list on screen
class MoreScreensTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun signInAndOpenMore() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.tap("More")
        device.settle(5000, 1000)
    }

    /**
     * Example: shows("alex rivera") is true for a visible "Alex Rivera-Stone".
     */
    private fun shows(text: String) = device.visibleTexts().any { it.contains(text, ignoreCase = true) }

    /**
     * Returns the stub server's registered devices as raw JSON text; tests search it for the
     * customer id 70001.
     */
    private fun registeredDevices(): String = URL("${device.server.baseUrl()}/stub/devices").readText()

    @Test
    fun headerShowsTheProfile_editProfileSavesAndAsksBeforeDroppingChanges() {
        signInAndOpenMore()
        assertTrue(device.visibleTexts().toString(), shows("Alex Rivera"))

        device.tap("Edit profile")
        device.type("@nameEditText", "Alex Rivera-Stone")
        // Going back with an unsaved name change must raise the confirm dialog instead of leaving.
        device.back()
        assertTrue(device.visibleTexts().toString(), shows("Unsaved changes"))
        device.tap("Discard")
        // "Alex Rivera" is also part of "Alex Rivera-Stone", so the discard is only shown by the
        // absence of "Rivera-Stone".
        assertTrue(shows("Alex Rivera") && !shows("Rivera-Stone"))

        device.tap("Edit profile")
        device.type("@nameEditText", "Alex Rivera-Stone")
        device.tap("@saveButton")
        // Waits for the save's round trip to the server before the header is checked.
        device.settle(10000, 2000)
        assertTrue(device.visibleTexts().toString(), shows("Alex Rivera-Stone"))
    }

    @Test
    fun supportSheetOpensDialerAndMail_legalAndFaqOpenTheBrowser() {
        signInAndOpenMore()
        device.tap("Contact support")
        device.tap("Call us")
        assertEquals(Intent.ACTION_DIAL, device.externalIntents.last().action)
        assertEquals("tel", device.externalIntents.last().data?.scheme)

        device.tap("Contact support")
        device.tap("E-mail us")
        assertEquals(Intent.ACTION_SENDTO, device.externalIntents.last().action)
        assertEquals("mailto", device.externalIntents.last().data?.scheme)
        // The mail intent's address comes after "mailto:", so the scheme-specific part starts with
        // it.
        assertTrue(device.externalIntents.last().data!!.schemeSpecificPart.startsWith("support@mail.example"))

        device.tap("FAQ")
        assertEquals(Intent.ACTION_VIEW, device.externalIntents.last().action)
        assertEquals("https://www.vendor.example/faq", device.externalIntents.last().dataString)
        device.tap("Legal and privacy")
        assertEquals("https://www.vendor.example/legal/privacy", device.externalIntents.last().dataString)
        // Still on MainActivity: the external intents were recorded without leaving the app.
        assertTrue(device.activity is MainActivity)
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToWelcome() {
        signInAndOpenMore()
        // The signed-in customer is registered before logout; the device list is the failure
        // message.
        assertTrue(registeredDevices(), registeredDevices().contains("70001"))
        device.tap("Log out")
        device.tap("Yes")
        device.settle(10000, 2000)

        // find throws when the view is missing, so this asserts the welcome screen is back.
        device.find("@continueWithEmailButton")
        assertFalse(GlobalContext.get().get<SessionRepository>().hasSession())
        assertNull(runBlocking { GlobalContext.get().get<CustomerRepository>().getCurrentCustomer() })
        // Logout must also remove the customer from the server's device list.
        assertFalse(registeredDevices(), registeredDevices().contains("70001"))
    }
}
