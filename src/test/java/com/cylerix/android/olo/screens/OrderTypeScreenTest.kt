/*
 * Signs in, opens the ordering activity for a merchant as the consumer app does, picks delivery or
 * pickup and exercises the details screen that follows. A clock posted before each test fixes the
 * stub server's time, and a test can replace it before starting its order. Two helpers inspect the
 * app directly: one clicks a visible button by walking every window's view tree, and the other
 * names the fragment shown in the navigation host, so assertions can check which screen was
 * reached.
 */
package com.cylerix.android.olo.screens

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Order type selection with the delivery and pickup details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OrderTypeScreenTest {
    private val device = Device.start()

    /**
     * JUnit runs this before each test body, so a test that posts its own clock afterwards
     * overrides it.
     */
    @Before
    fun clock() {
        device.post("/stub/clock", """{"now": "2026-06-03T12:00:00-05:00"}""")
    }

    @After
    fun stop() {
        device.stop()
    }

    private fun startOrder(merchantId: String, button: String) {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.launch(
            OrderActivity::class.java,
            Intent(device.app, OrderActivity::class.java).putExtra("merchantId", merchantId)
                .putExtra("startedFromConsumerApp", true)
        )
        device.settle(8000, 1500)
        device.tap(button)
        device.settle(8000, 1500)
    }

    private fun tapButton(text: String) {
        // Flattens a view tree depth first, listing each group before its children.
        fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        // The roots are reversed so the last added window, such as a dialog, is searched first.
        // The match ignores case and requires the button to be shown, and first throws if nothing
        // matches. performClick runs the button's listener without a touch event.
        device.roots().reversed().flatMap { all(it) }
            .first { it is Button && it.isShown && it.text.toString().equals(text, true) }.performClick()
        device.settle(8000, 1500)
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    private fun screen() = device.visibleTexts().toString()

    private fun currentScreen(): String {
        // The nav host must exist in the current activity; the double bang throws otherwise.
        val host = (device.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(device.idOf("navHostFragment"))!!
        // Falls back to the last child fragment when no primary navigation fragment is set; last
        // throws if the host holds none.
        return host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName
            ?: host.childFragmentManager.fragments.last().javaClass.simpleName
    }

    @Test
    fun deliveryDetailsCheckTheAddressKeepTheNoteAndContinueToTheMenu() {
        startOrder("1001", "@orderDeliveryButton")
        assertTrue(screen(), shows("Delivery") && shows("Pickup") && shows("Our drivers deliver within 5 miles"))

        device.tap("Add a note for the driver")
        device.type("@noteTextView", "Ring the bell")
        device.tap("Save")
        assertTrue(screen(), shows("Ring the bell"))

        device.tap("Continue")
        device.settle(5000, 1000)
        // Continuing before any address is entered leads to a screen offering Skip for now; back
        // returns to the details so the address can be filled in.
        assertTrue(screen(), shows("Skip for now"))
        device.back()

        device.type("Street address", "310 Elm Court")
        device.type("City", "Evanston")
        device.type("State", "IL")
        device.type("ZIP code", "60201")
        device.tap("Continue")
        device.settle(8000, 1500)
        assertTrue(screen(), shows("outside the delivery area"))

        // The state field keeps its earlier value; only street, city and ZIP are retyped, giving
        // an address inside the area.
        device.type("Street address", "120 Maple Avenue")
        device.type("City", "Chicago")
        device.type("ZIP code", "60601")
        device.tap("Continue")
        device.settle(8000, 1500)
        // The latest toast is appended to the failure message, so a rejected address shows why the
        // menu was not reached.
        assertEquals(screen() + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "MenuFragment", currentScreen())
    }

    @Test
    fun pickupDetailsNoteAndTimeNoLongerAvailable() {
        device.post("/stub/clock", """{"now": "2026-06-07T12:00:00-05:00"}""") // Sunday: Riverside is closed
        startOrder("1002", "@orderPickupButton")
        // The closed location offers Preorder, and preordering keeps the user on the type
        // selection screen instead of leaving it.
        tapButton("Preorder")
        assertEquals(screen(), "OrderTypeSelectionFragment", currentScreen())
        assertTrue(screen(), shows("Harbor Street Kitchen - Riverside") && shows("48 Riverside Avenue"))

        device.tap("Add pickup instructions")
        device.type("@noteTextView", "At the counter")
        device.tap("Save")
        assertTrue(screen(), shows("At the counter"))

        device.tap("@pickupTimeView")
        val before = device.visibleTexts().toSet()
        device.tap("@orderTimeButton")
        device.settle(4000, 800)
        // The fourth text the time picker added is tapped as the chosen time.
        device.tap(device.visibleTexts().filter { it !in before }[3])
        device.post("/stub/clock", """{"now": "2026-06-09T12:00:00-05:00"}""") // the chosen Monday time has passed
        device.tap("Continue")
        device.settle(8000, 1500)
        // Continuing after the clock has moved past the chosen time asks for a new pickup time.
        assertTrue(screen(), shows("Change pickup time"))
    }
}
