/*
 * Walks the loyalty screen from the menu while an iced tea order is in the bag. It checks the
 * listed rewards and the spots still needed, redeems one reward into the order, and then finds the
 * next reward refused for lack of spots.
 */
package com.cylerix.android.olo.screens

import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loyalty program, redeeming a reward into the order, not enough spots. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LoyaltyTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun redeemARewardThenLackTheSpotsForTheNext() {
        device.bagIcedTeaAndCheckOut(quantity = 4)
        // bagIcedTeaAndCheckOut ends on the payment screen, so two backs are needed to reach the
        // menu and its loyalty button.
        device.back() // from the payment screen to the bag
        device.back() // to the menu
        device.tap("@loyaltyButton")
        device.assertShows("$5 off your order", "Free Classic Burger", "20% off your order")
        device.assertShows("80 spots to go") // 200 needed, 120 held

        device.tap("$5 off your order")
        device.tap("Redeem")
        device.settle(4000, 1000)
        device.assertShows("\$5 off your order redeemed")
        device.tap("@gotItButton")

        // After the first redemption the balance no longer covers Free Classic Burger, so Redeem
        // shows a message instead of applying it.
        device.tap("@loyaltyButton")
        device.tap("Free Classic Burger")
        device.tap("Redeem")
        device.settle(4000, 1000)
        device.assertShows("You don't have enough spots for this reward.")
    }
}
