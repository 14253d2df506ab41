/*
 * Checks out an iced tea, then walks the order status screen's tabs and actions, checking each
 * against the stub server or the intents the app fired. The receipt is resent to a newly typed
 * address, and the stub's receipt log is read back to prove that the request carried that address.
 */
package com.cylerix.android.olo.screens

import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order status tabs (pickup, rewards, receipt), resending it by e-mail, back to the merchant. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrderStatusTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun statusReceiptRewardsAndMerchantProfile() {
        device.bagIcedTeaAndCheckOut()
        device.tap("Continue")
        device.settle(6000, 1000)
        device.tap("@continueButton")
        device.settle(8000, 1000)
        device.assertShows("Harbor Street Kitchen - Downtown", "Paid with credit card", "$3.40", "You earned 2 spots")

        device.tap("Call")
        // The last external intent must be the dial request from Call, carrying the location's
        // number as a tel URI.
        assertEquals("tel:3125550101", device.externalIntents.last().data.toString())

        device.tap("RECEIPT")
        device.assertShows("Iced Tea", "$2.75", "$3.40")
        device.tap("Resend receipt")
        device.assertShows("alex.rivera@example.com")
        device.type("@emailEditText", "alex.backup@example.com")
        device.tap("@resendReceiptButton")
        device.settle(6000, 1000)
        device.assertShows("The receipt was sent to your email.")
        // Reading the stub's receipt log over plain HTTP checks what reached the server, not just
        // the confirmation text; the body doubles as the failure message.
        val receipts = java.net.URL(device.server.baseUrl() + "/stub/receipts").readText()
        assertTrue(receipts, receipts.contains("alex.backup@example.com"))
        device.back()

        device.tap("REWARDS")
        device.assertShows("122 spots")

        device.tap("Go to the restaurant's profile")
        assertTrue(device.activity is MainActivity) // the consumer app's merchant profile, by deep link
    }
}
