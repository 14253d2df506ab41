package com.cylerix.android.olo.screens

import android.content.Intent
import android.widget.ImageView
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 9, job 1: the ordering splash started without the consumer app (deep link, notification). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SplashScreenTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun openSplash(merchantId: String) {
        device.launch(OrderActivity::class.java, Intent(device.app, OrderActivity::class.java).putExtra("merchantId", merchantId))
        device.settle(8000, 1500)
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    @Test
    fun splashShowsTheGroupAndLeadsToLoginLocationsAndOrderNow() {
        openSplash("1001")
        assertTrue(device.visibleTexts().toString(), shows("Harbor Street Kitchen"))
        assertNotNull(device.activity.findViewById<ImageView>(device.idOf("logoImageViewBg"))?.drawable)
        assertNotNull(device.activity.findViewById<ImageView>(device.idOf("merchantBackgroundImageView"))?.drawable)

        device.tap("Log in")
        assertTrue(device.visibleTexts().toString(), shows("Continue with e-mail"))
        device.back()

        device.tap("Locations")
        assertTrue(device.visibleTexts().toString(), shows("Harbor Street Kitchen - Downtown") && shows("Harbor Street Kitchen - Riverside"))
        device.back()

        device.tap("Order now")
        device.settle(5000, 1000)
        assertTrue(device.visibleTexts().toString(), shows("Delivery") && shows("Pickup") && shows("Enter a delivery address"))
    }

    @Test
    fun aGroupThatCannotLoadOffersRetry() {
        openSplash("9999")
        assertTrue(device.visibleTexts().toString(), shows("Try again"))
        device.tap("Try again")
        device.settle(5000, 1000)
        assertTrue(device.visibleTexts().toString(), shows("Try again") && !shows("Order now"))
    }
}
