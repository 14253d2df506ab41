/*
 * Signs in, opens the ordering activity for one merchant as the consumer app would, chooses
 * delivery and drives the order time dialog. Each picker's options are found by comparing the
 * visible texts before and after opening it, so the test names no fixed dates or times. It sets a
 * date and a time, then checks that choosing As soon as possible clears the time again.
 */
package com.cylerix.android.olo.screens

import android.content.Intent
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order time dialog, from the merchant's schedule and pacing; ASAP comes back as null. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OrderTimeScreenTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /**
     * Matches substrings, so a text counts as shown even inside a longer label.
     */
    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    private fun screen() = device.visibleTexts().toString()

    /** Taps the option a picker added to the screen (the nth new text) and returns its text. */
    private fun pick(opener: String, nth: Int): String {
        // The snapshot is taken before opening, so only the texts the picker adds count as
        // options.
        val before = device.visibleTexts().toSet()
        device.tap(opener)
        device.settle(4000, 800)
        val options = device.visibleTexts().filter { it !in before }
        // The first new text is skipped and options[nth + 1] is tapped, so nth 1 needs at least
        // three new texts; the message lists what was offered.
        assertTrue("$opener offered $options", options.size > nth + 1)
        device.tap(options[nth + 1])
        return options[nth + 1]
    }

    @Test
    fun datesAndTimesComeFromTheScheduleAndAsapResetsTheTime() {
        device.post("/stub/clock", """{"now": "2026-06-03T12:00:00-05:00"}""")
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
            Intent(device.app, OrderActivity::class.java).putExtra("merchantId", "1001")
                .putExtra("startedFromConsumerApp", true)
        )
        device.tap("@orderDeliveryButton")
        device.settle(8000, 1500)

        device.tap("@deliveryTimeView")
        assertTrue(screen(), shows("Delivery time") && shows("As soon as possible"))
        val date = pick("@orderDateButton", 1)
        assertTrue(screen(), shows(date))
        val time = pick("@orderTimeButton", 2)
        // After a concrete time is chosen, the ASAP option's label must be gone from the screen.
        assertTrue("$time: ${screen()}", shows(time) && !shows("As soon as possible"))

        device.tap("@deliveryTimeView")
        device.tap("As soon as possible")
        assertTrue(screen(), shows("ASAP") && !shows(time))
    }
}
