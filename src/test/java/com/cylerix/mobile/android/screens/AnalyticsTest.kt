/*
 * Signs in, then records how many screens and events the FirebaseAnalytics instance already holds.
 * It walks through an offer, search, check-in with its spots dialog, memberships and More. Only
 * entries added after the recorded counts are compared, so tracking during launch and sign-in
 * stays out of the expected lists.
 */
package com.cylerix.mobile.android.screens

import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens and events that the consumer screens track reach the analytics. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun screensAndEventsAreTracked() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        val analytics = FirebaseAnalytics.getInstance(device.app)
        val screensBefore = analytics.screens.size
        val eventsBefore = analytics.loggedEvents.size

        device.tap("Free drink with any burger")
        device.settle(3000, 1000)
        // Each back returns to discovery, which is why discovery appears again after offer_details
        // and again after discovery_search.
        device.back()
        device.tap("@searchView")
        device.back()
        device.tap("@check_in")
        device.tap("@whatAreSpotsButton")
        // OK closes the spots dialog; about_spots was tracked when it opened.
        device.tap("OK")
        device.tap("@my_memberships")
        device.settle(3000, 1000)
        device.tap("@more")

        assertEquals(
            listOf("offer_details", "discovery", "discovery_search", "discovery", "check_in", "about_spots", "my_memberships", "more"),
            analytics.screens.drop(screensBefore),
        )
        // Events are compared as strings, so the expected text holds both the event name and the
        // Bundle's parameters.
        assertEquals(listOf("deal_claim Bundle[{source=discovery}]"), analytics.loggedEvents.drop(eventsBefore).map { it.toString() })
    }
}
