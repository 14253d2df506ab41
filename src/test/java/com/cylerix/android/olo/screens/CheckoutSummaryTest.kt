package com.cylerix.android.olo.screens

import com.cylerix.device.Device
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The pickup and delivery checkout summaries, its edits, the contact checks, and completing the order. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: the legacy mode computes the summary's Material shape outlines for minutes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
class CheckoutSummaryTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** Bags iced tea through the shared checkout steps and continues past the payment screen (the saved card is preselected). */
    private fun checkoutWithIcedTea() {
        device.bagIcedTeaAndCheckOut()
        device.tap("Continue")
        device.settle(6000, 1000)
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    @Test
    fun pickupSummaryEditsAndCompletes() {
        checkoutWithIcedTea()
        for (text in listOf("Harbor Street Kitchen - Downtown", "ASAP", "Alex Rivera", "Card...1111", "Submit and pay $3.40")) { // $2.75 + tax $0.24 + the default 15% tip
            assertTrue("$text in ${device.visibleTexts()}", shows(text))
        }

        device.tap("@contactView")
        device.type("@firstNameEditText", "Alexa")
        device.tap("Continue")
        assertTrue(device.visibleTexts().toString(), shows("Alexa Rivera"))

        device.tap("20%")
        val (chosen, other) = listOf("20%", "10%").map { device.find(it) as MaterialButton }
        assertTrue(chosen.isChecked)
        // Readable words on every tip button, and the chosen one in another colour.
        assertTrue(chosen.currentTextColor != other.currentTextColor &&
            chosen.currentTextColor != chosen.backgroundTintList!!.getColorForState(chosen.drawableState, 0))
        assertTrue(device.visibleTexts().toString(), shows("Submit and pay $3.54"))

        device.tap("@continueButton")
        device.settle(8000, 1000)
        assertTrue(device.visibleTexts().toString(), shows("RECEIPT"))
        assertTrue(shows("Paid with credit card"))
    }

    @Test
    fun deliverySummaryCompletesToTheDeliveryStatus() {
        device.bagIcedTeaAndCheckOut(quantity = 6, delivery = true, merchantId = "1002") // $16.50: over the $12 minimum
        device.tap("Continue") // the saved card
        device.settle(6000, 1000)
        device.assertShows("120 Maple Avenue", "Delivered by a partner driver", "Contactless delivery", "Submit and pay $25.90") // + $4.99 fee, 18% tip

        // The partner delivery's method row: hand it over, with instructions, which the row's screen keeps.
        device.tap("@deliveryMethodView")
        device.tap("@regularDeliveryCheckbox")
        device.type("@deliveryInstructionsTextView", "Ring twice")
        device.tap("@saveButton")
        device.settle(4000, 500)
        device.assertShows("Hand it to me")
        device.tap("@deliveryMethodView")
        device.assertShows("Ring twice")
        // Instructions typed before the method is changed are kept.
        device.type("@deliveryInstructionsTextView", "Leave it at the door")
        device.tap("@contactlessDeliveryCheckbox")
        device.tap("@saveButton")
        device.settle(4000, 500)
        device.tap("@deliveryMethodView")
        device.assertShows("Leave it at the door")
        device.tap("@saveButton")
        device.settle(4000, 500)

        device.tap("@continueButton")
        device.settle(8000, 1000)
        device.assertShows("DELIVERY", "120 Maple Avenue", "Track order", "You earned 16 spots", "Paid with credit card", "$25.90")
        assertFalse(shows("Submit and pay"))
    }

    @Test
    fun invalidContactFieldsShowTheirErrors() {
        checkoutWithIcedTea()
        device.tap("@contactView")
        // Each field is checked when it loses focus.
        device.type("@firstNameEditText", "")
        device.type("@emailEditText", "alex@")
        device.type("@phoneNumberEditText", "12")
        device.type("@lastNameEditText", "Rivera")

        for (error in listOf("Invalid first name", "Invalid email", "Invalid phone number")) {
            assertTrue("$error in ${device.visibleTexts()}", shows(error))
        }
        // Continue keeps the screen open, with its errors, while a field is invalid.
        device.tap("Continue")
        assertTrue(device.visibleTexts().toString(), shows("Invalid first name"))
    }
}
