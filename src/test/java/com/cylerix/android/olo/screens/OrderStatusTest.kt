package com.cylerix.android.olo.screens

import android.content.Intent
import com.cylerix.android.olo.features.main.OrderActivity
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

/** Issue 11, job 4: the order status tabs (pickup, rewards, receipt), the resend form, back to the merchant. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrderStatusTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** Signs in (unless a guest), starts a pickup order at 1001 as the consumer app does, bags [quantity] iced teas and proceeds to checkout. */
    private fun bagIcedTeaAndCheckOut(quantity: Int = 1, guest: Boolean = false) {
        if (!guest) {
            device.launch(MainActivity::class.java)
            device.tap("@continueWithEmailButton")
            device.type("@emailEditText", "alex.rivera@example.com")
            device.tap("@loginButton")
            device.settle(10000, 1500)
            device.type("@passwordEditText", "Harbor2024!")
            device.tap("@loginButton")
            device.settle(10000, 1500)
        }
        device.launch(
            OrderActivity::class.java,
            Intent(device.app, OrderActivity::class.java)
                .putExtra("merchantId", "1001").putExtra("startedFromConsumerApp", true),
        )
        device.tap("Order pickup")
        device.settle(8000, 1000)
        device.tap("Iced Tea")
        repeat(quantity - 1) { device.tap("@menuItemAddonAddOne") }
        device.tap("@menuItemBagAddToBag")
        device.tap("@menuViewBag")
        device.tap("@bagProceedToCheckout")
        device.settle(6000, 1000)
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    private fun assertShows(vararg texts: String) {
        for (text in texts) assertTrue("$text in ${device.visibleTexts()}", shows(text))
    }

    @Test
    fun statusReceiptRewardsAndMerchantProfile() {
        bagIcedTeaAndCheckOut()
        device.tap("Continue")
        device.settle(6000, 1000)
        device.tap("@continueButton")
        device.settle(8000, 1000)
        assertShows("Harbor Street Kitchen - Downtown", "Paid with credit card", "$3.40", "You earned 2 spots")

        device.tap("Call")
        assertEquals("tel:3125550101", device.externalIntents.last().data.toString())

        device.tap("RECEIPT")
        assertShows("Iced Tea", "$2.75", "$3.40")
        device.tap("Resend receipt")
        assertShows("alex.rivera@example.com")
        device.back()

        device.tap("REWARDS")
        assertShows("122 spots")

        device.tap("Go to the restaurant's profile")
        assertTrue(device.activity is MainActivity) // the consumer app's merchant profile, by deep link
    }
}
