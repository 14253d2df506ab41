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

/** Issue 11, job 5: the loyalty program, redeeming a reward into the order, not enough spots. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LoyaltyTest {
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
    fun redeemARewardThenLackTheSpotsForTheNext() {
        bagIcedTeaAndCheckOut(quantity = 4)
        device.back() // from the payment screen to the bag
        device.back() // to the menu
        device.tap("@loyaltyButton")
        assertShows("$5 off your order", "Free Classic Burger", "20% off your order")

        device.tap("$5 off your order")
        device.tap("Redeem")
        device.settle(4000, 1000)
        assertShows("\$5 off your order redeemed")
        device.tap("@gotItButton")

        device.tap("@loyaltyButton")
        device.tap("Free Classic Burger")
        device.tap("Redeem")
        device.settle(4000, 1000)
        assertShows("You don't have enough spots for this reward.")
    }
}
