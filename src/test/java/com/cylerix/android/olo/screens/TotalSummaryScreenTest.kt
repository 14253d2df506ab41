package com.cylerix.android.olo.screens

import android.content.Intent
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** The total summary opened from the bag (subtotal, tax, total as the server computed them), then from checkout with the tip. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class TotalSummaryScreenTest {

    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** Fixes the server's clock at noon, signs in and starts a pickup order at Downtown as the consumer app does. */
    private fun startPickupOrder() {
        val clock = URL(device.server.baseUrl() + "/stub/clock").openConnection() as HttpURLConnection
        clock.requestMethod = "POST"
        clock.doOutput = true
        clock.outputStream.use { it.write("""{"now": "2026-06-01T12:00:00-05:00"}""".toByteArray()) }
        assertEquals(200, clock.responseCode)
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 1500)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 1500)
        device.launch(
            OrderActivity::class.java,
            Intent(device.app, OrderActivity::class.java)
                .putExtra("merchantId", "1001")
                .putExtra("startedFromConsumerApp", true),
        )
        device.tap("Order pickup")
        device.settle(8000, 1500)
    }

    @Test
    fun bagTotalSummaryShowsTheServersTotals() {
        startPickupOrder()
        device.tap("Drinks")
        device.tap("Lemonade")
        device.tap("Size")
        device.tap("Large")
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.tap("View bag (1 item)")
        device.tap("@totalSummaryValue")
        assertEquals(listOf("Subtotal", "$4.00", "Sales tax", "$0.35", "Total", "$4.35"), device.visibleTexts())

        device.back()
        device.tap("@bagProceedToCheckout")
        device.settle(6000, 1000)
        device.tap("Continue") // the payment screen, with the saved card preselected
        device.settle(6000, 1000)
        device.tap("@totalSummaryLabelValue") // the default tip is 15%
        assertEquals(listOf("Subtotal", "$4.00", "Sales tax", "$0.35", "Tip", "$0.60", "Total", "$4.95"), device.visibleTexts())
    }
}
