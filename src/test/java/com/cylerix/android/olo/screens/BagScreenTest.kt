/*
 * Drives the bag screen end to end on a Robolectric device. Each test first bags two lemonades
 * through bagTwoLemonades, then removes items, checks out or redeems a reward, and asserts on the
 * visible texts. Every test gets a fresh Device from its field and stops it in stop, so no bag or
 * sign-in carries over between tests. rows counts the visible texts equal to "Lemonade", so each
 * bagged lemonade counts as one row whatever its size.
 */
package com.cylerix.android.olo.screens

import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bag: prices, modify mode, removing items (one, the last, all, unavailable ones), checkout, reward discounts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class BagScreenTest {
    /**
     * JUnit builds a new test instance for each test method, so each test starts its own device
     * here.
     */
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** Fixes the server's clock at noon, signs in, starts a pickup order at Downtown and bags two lemonades. */
    private fun bagTwoLemonades() {
        device.fixClock("2026-06-01T12:00:00-05:00")
        device.signIn()
        device.startOrder()
        for (size in listOf("Large", "Regular")) {
            device.tap("Drinks")
            device.tap("Lemonade")
            device.tap("Size")
            device.tap(size)
            // The bag's count only updates after the add completes, so settle waits before the
            // next round taps Drinks again or the final tap looks for the bag button.
            device.tap("@menuItemBagAddToBag")
            device.settle(6000, 1000)
        }
        // This only matches if both adds succeeded, because the label must read exactly two items.
        device.tap("View bag (2 items)")
    }

    private fun rows() = device.visibleTexts().count { it == "Lemonade" }

    @Test
    fun removeAsksAndOnlyRemoveRemovesUpToTheLastItem() {
        bagTwoLemonades()
        assertTrue(device.visibleTexts().containsAll(listOf("$4.00", "$3.00", "$7.61")))
        device.tap("@bagModify")
        // In modify mode the remove-all button sits above the list: the list's top may not be
        // above the button's bottom.
        assertTrue(device.find("@bagRecyclerView").top >= device.find("@bagRemoveAll").bottom)
        assertNotNull(device.art("@bagItemEditButton"))
        assertNotNull(device.art("@bagItemDeleteButton"))
        device.tap("@bagItemDeleteButton")
        // Cancel on the confirmation removes nothing, so both rows remain.
        device.tap("Cancel")
        assertEquals(2, rows())
        device.tap("@bagItemDeleteButton")
        device.tap("Remove")
        device.settle(3000, 800)
        assertEquals(1, rows())
        device.tap("@bagModify")
        device.tap("@bagItemDeleteButton")
        device.tap("Remove")
        device.settle(3000, 800)
        // After the last item is removed, the bag closes. find fails unless the menu list is on
        // screen, and no View bag button is left.
        device.find("@menuRecyclerView")
        assertFalse(device.visibleTexts().any { it.startsWith("View bag") })
    }

    @Test
    fun unavailableItemsGoBeforeCheckoutAndRemoveAllEmptiesTheBag() {
        bagTwoLemonades()
        device.back()
        device.tap("Cold Brew")
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.tap("View bag (3 items)")
        // Lemonade is marked unavailable only after it is in the bag, so the problem is caught at
        // checkout rather than when adding.
        device.post("/stub/menuitems/mi-lemonade/availability", """{"available": false}""")
        device.tap("@bagProceedToCheckout")
        device.settle(6000, 1000)
        // OK on the unavailable-items dialog drops both lemonade rows and keeps the cold brew,
        // which then reaches payment with the saved card.
        device.tap("OK")
        assertEquals(0, rows())
        device.find("Cold Brew")
        device.tap("@bagProceedToCheckout")
        device.settle(6000, 1000)
        device.find("Card...1111")
        device.back()

        device.tap("@bagModify")
        device.tap("@bagRemoveAll")
        device.tap("Remove")
        device.settle(3000, 800)
        device.find("@menuRecyclerView")
        assertFalse(device.visibleTexts().any { it.startsWith("View bag") })
    }

    @Test
    fun redeemedRewardShowsInTheBagAndIsRemoved() {
        bagTwoLemonades()
        device.back()
        device.tap("@loyaltyButton")
        device.tap("\$5 off your order")
        device.tap("Redeem")
        device.settle(4000, 1000)
        device.tap("@gotItButton")
        device.tap("View bag (2 items)")
        assertTrue(device.visibleTexts().containsAll(listOf("\$5 off your order", "\$2.18")))

        // Removing the reward takes its line out of the bag and brings the total back to what it
        // was before redeeming.
        device.tap("@bagRewardRemoveButton")
        device.settle(4000, 1000)
        assertFalse(device.visibleTexts().contains("\$5 off your order"))
        device.find("\$7.61")
    }
}
