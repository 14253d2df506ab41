/*
 * Replays a cash pickup order placed at a fixed noon clock, then checks that the order appears in
 * the previous-orders list and in its details, and that reordering from either place rebuilds the
 * bag. Between the two reorders a stub endpoint marks one item unavailable, so the second rebuild
 * must drop it.
 */
package com.cylerix.android.olo.screens

import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order history list and details, reorder from both, and an item no longer on the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OrderHistoryScreenTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own device, which
     * stop shuts down afterwards.
     */
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** Signs in at noon and places a pickup order of a large lemonade and a cold brew, paid in cash. */
    private fun placeOrder() {
        device.fixClock("2026-06-01T12:00:00-05:00")
        device.signIn()
        device.startOrder()
        device.tap("Drinks")
        device.tap("Lemonade")
        device.tap("Size")
        device.tap("Large")
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.tap("Cold Brew")
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.tap("View bag (2 items)")
        device.checkOutInCashAndSubmit()
    }

    @Test
    fun pastOrderIsListedDetailedAndReorderedWithoutItemsNoLongerOnTheMenu() {
        placeOrder()
        device.startOrder()
        device.tap("Previous orders")
        device.settle(6000, 1000)
        // The listed total of $8.97 is the $4.00 lemonade plus the $4.25 cold brew, which make
        // $8.25, plus a further $0.72.
        assertTrue(device.visibleTexts().containsAll(listOf("Pickup", "Jun 01, 2026", "$8.97", "Lemonade", "Cold Brew")))
        device.tap("View details")
        assertTrue(device.visibleTexts().containsAll(listOf("Lemonade", "Cold Brew", "$8.97")))
        device.tap("@orderHistoryDetailsReorder")
        device.tap("Continue")
        device.settle(6000, 1000)
        assertTrue(device.visibleTexts().containsAll(listOf("Your bag", "Lemonade", "$4.00", "Cold Brew", "$4.25", "$8.97")))

        // The cold brew is marked unavailable only after the first reorder, so the same past order
        // is reordered a second time against the changed menu.
        device.post("/stub/menuitems/mi-coldbrew/availability", """{"available": false}""")
        // The two backs leave the bag and then the details, landing on the list, whose item has
        // its own reorder button.
        device.back()
        device.back()
        device.tap("@orderHistoryItemReorderButton")
        device.tap("Continue")
        device.settle(6000, 1000)
        // With the cold brew dropped, the bag holds only the $4.00 lemonade and the total falls to
        // $4.35.
        assertTrue(device.visibleTexts().containsAll(listOf("Your bag", "Lemonade", "$4.00", "$4.35")))
        assertFalse(device.visibleTexts().contains("Cold Brew"))
    }
}
