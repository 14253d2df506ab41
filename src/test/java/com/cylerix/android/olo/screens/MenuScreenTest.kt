package com.cylerix.android.olo.screens

import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu of a pickup order (groups for its type and time), its header, the bag button, the closing-soon dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MenuScreenTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** Fixes the server's clock, signs in and starts a pickup order at Downtown as the consumer app does. */
    private fun startPickupOrder(now: String) {
        device.fixClock(now)
        device.signIn()
        device.startOrder()
    }

    @Test
    fun menuFollowsOrderTypeAndTimeAndCountsTheBag() {
        startPickupOrder("2026-06-01T08:00:00-05:00")
        val header = device.visibleTexts()
        assertTrue(header.contains("Pickup"))
        assertTrue(header.any { it.contains("120 Harbor Street") })
        assertFalse(header.any { it.startsWith("View bag") })

        assertNotNull(device.art("@listButton"))
        device.tap("@listButton")
        assertNotNull(device.art("@dismissImageButton"))
        val categories = device.visibleTexts()
        assertTrue(categories.containsAll(listOf("Featured items", "Breakfast", "Salads", "Drinks")))
        assertFalse(categories.contains("Delivery Specials"))
        device.tap("Drinks")

        device.tap("Lemonade")
        device.tap("Size")
        device.tap("Regular")
        device.tap("@menuItemAddonAddOne")
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.find("View bag (2 items)")
    }

    @Test
    fun closingSoonDialogOffersToOrderNow() {
        // Downtown closes at 23:59; with 15 minutes of lead time, 5 minutes are left to order at 23:39.
        startPickupOrder("2026-06-01T23:39:00-05:00")
        device.find("This location closes in 5 minutes")
        device.tap("Place order now")
        device.settle(6000, 1000)
        val menu = device.visibleTexts()
        assertTrue(menu.toString(), menu.contains("Pickup") && menu.containsAll(listOf("Classic Burger", "Iced Tea")))
        assertFalse(menu.contains("Breakfast"))
    }
}
