/*
 * Exercises the item details screen on a Robolectric device. startPickupOrder fixes the clock,
 * signs in and opens the menu. Each test then opens items, picks modifiers or sub-items, and
 * checks prices, enabled states and what reaches the bag and the receipt. text reads a view's
 * label, and colour reads a button background's fill, so the plus and minus buttons' enabled look
 * can be compared without depending on isEnabled alone.
 */
package com.cylerix.android.olo.screens

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Item details with modifiers, sub-items (single, multiple) and a special request; choice limits, quantity bounds, order maximum. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ItemDetailsScreenTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** Fixes the server's clock at noon, signs in and starts a pickup order (or a delivery to 120 Maple Avenue) at Downtown as the consumer app does. */
    private fun startPickupOrder(delivery: Boolean = false) {
        // The clock is fixed before signing in, so the order starts against a known time.
        device.fixClock("2026-06-01T12:00:00-05:00")
        device.signIn()
        device.startOrder(delivery = delivery)
    }

    private fun text(target: String) = (device.find(target) as TextView).text.toString()

    /**
     * Fails if the background isn't a GradientDrawable or has no colour list. The default colour
     * is the one compared between enabled and disabled buttons.
     */
    private fun colour(target: String) = (device.art(target) as GradientDrawable).color!!.defaultColor

    @Test
    fun burgerWithModifiersSideAndRequestIsAddedThenEdited() {
        startPickupOrder()
        device.tap("Classic Burger")
        device.tap("Doneness")
        assertFalse(device.visibleTexts().toString(), "Required" in device.visibleTexts()) // on the group, not its choices
        device.tap("Medium")
        device.tap("Add-ons")
        device.tap("Bacon")
        device.tap("Regular")
        device.tap("@doneButton")
        device.tap("Side")
        device.tap("Side Salad")
        device.tap("Dressing")
        device.tap("Ranch")
        device.tap("@doneButton")
        device.tap("Special requests")
        device.type("@specialRequestEditText", "No onions")
        device.tap("@specialRequestSaveButton")
        // Plus doubles the configured burger, so the button shows twice the single price. The bag
        // shows $28.00, and after minus in edit mode it shows $14.00.
        device.tap("@menuItemAddonAddOne")
        assertEquals("Add to bag $28.00", text("@menuItemBagAddToBag"))
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)

        // A quantity of 2 for one item counts as 2 items on the bag button.
        device.tap("View bag (2 items)")
        assertTrue(device.visibleTexts().any { it.contains("Side Salad") && it.contains("Ranch") })
        device.find("No onions")
        device.find("$28.00")
        device.tap("@bagModify")
        // Edit reopens the item with its choices kept, and the add button then reads Update item.
        device.tap("@bagItemEditButton")
        device.tap("@menuItemAddonRemoveOne")
        assertEquals("Update item $14.00", text("@menuItemBagAddToBag"))
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.find("$14.00")

        // The receipt names a sub-item's own choices after it.
        device.checkOutInCashAndSubmit()
        device.tap("RECEIPT")
        assertTrue(device.visibleTexts().toString(), device.visibleTexts().any { it.contains("Side Salad (Ranch)") })
    }

    @Test
    fun choiceLimitsAndQuantityBounds() {
        startPickupOrder()
        device.tap("Classic Burger")
        device.tap("Add-ons")
        device.tap("Bacon")
        device.tap("Regular")
        device.tap("Cheese")
        device.tap("Swiss")
        device.tap("Avocado")
        assertFalse(device.find("Fried egg").isEnabled)
        // For each name, climbs from its text's parent until a row holding a CheckBox is found,
        // then reads that row's single box. Fails if a row holds more than one box.
        val checked = listOf("Bacon", "Cheese", "Avocado", "Fried egg").map { name ->
            var row = device.find(name).parent as ViewGroup
            while ((0 until row.childCount).none { row.getChildAt(it) is CheckBox }) row = row.parent as ViewGroup
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<CheckBox>().single().isChecked
        }
        // After three picks, Fried egg is both disabled and unchecked.
        assertEquals(listOf(true, true, true, false), checked)
        device.back()

        // At quantity 1, minus is disabled. Its fill is kept to compare against later states.
        assertFalse(device.find("@menuItemAddonRemoveOne").isEnabled)
        val minusOff = colour("@menuItemAddonRemoveOne")
        val plusOn = colour("@menuItemAddonAddOne")
        assertNotEquals(minusOff, plusOn)
        device.back()
        device.tap("Drinks")
        device.tap("Lemonade")
        assertFalse(device.find("@menuItemBagAddToBag").isEnabled) // a size is required
        device.back()

        device.tap("Cold Brew")
        // Four taps raise Cold Brew from 1 to 5. There, plus turns off and both buttons change
        // their fills: minus leaves its disabled fill and plus leaves its enabled one.
        repeat(4) { device.tap("@menuItemAddonAddOne") }
        assertEquals("5", text("@menuItemAddonQuantity"))
        assertFalse(device.find("@menuItemAddonAddOne").isEnabled)
        assertNotEquals(minusOff, colour("@menuItemAddonRemoveOne"))
        assertNotEquals(plusOn, colour("@menuItemAddonAddOne"))
        device.back()

        device.tap("Chicken Caesar")
        device.tap("Dressing")
        device.tap("Ranch")
        // Taps on plus are repeated twenty times. Adding then fails with the Order limit reached
        // dialog, whose close button must have art and must dismiss it.
        repeat(20) { device.tap("@menuItemAddonAddOne") }
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.find("Order limit reached")
        assertNotNull(device.art("@closeButton"))
        device.tap("@closeButton")
        assertFalse(device.shows("Order limit reached"))
    }

    @Test
    fun familyMealMultipleChoiceSubItemGroupsKeepTheirLimits() {
        // Family Meal is under Delivery Specials, which the pickup menu does not list, so this
        // test starts a delivery order.
        startPickupOrder(delivery = true)
        device.tap("Delivery Specials")
        device.tap("Family Meal")
        device.tap("Choose two burgers")
        device.tap("Veggie Burger")
        // One Veggie Burger is not enough for Done. Plus raises it to 2, after which other burgers
        // and plus are disabled.
        assertFalse(device.find("@doneButton").isEnabled)
        device.tap("@menuItemAddonAddOne")
        assertEquals("2", text("@menuItemAddonElementsQuantity"))
        assertFalse(device.find("Classic Burger").isEnabled)
        assertFalse(device.find("@menuItemAddonAddOne").isEnabled)
        device.tap("@doneButton")

        device.tap("Choose drinks")
        device.tap("Lemonade")
        // One drink already enables Done. Adding Iced Tea reaches the group's limit, so plus turns
        // off.
        assertTrue(device.find("@doneButton").isEnabled)
        device.tap("Iced Tea")
        assertFalse(device.find("@menuItemAddonAddOne").isEnabled)
        device.tap("@doneButton")
        assertEquals("Add to bag $34.00", text("@menuItemBagAddToBag"))
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.tap("View bag (1 item)")
        // The bag row is the single text containing Iced Tea. It lists one line per sub-item unit,
        // so the doubled burger appears twice, and the lines are trimmed before comparing.
        val picked = device.visibleTexts().single { it.contains("Iced Tea") }.lines().map { it.trim() }
        assertEquals(listOf("Veggie Burger", "Veggie Burger", "Lemonade", "Iced Tea"), picked)
    }
}
