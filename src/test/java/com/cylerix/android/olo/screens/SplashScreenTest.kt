/*
 * Opens the ordering activity with only a merchant id, as a deep link or notification would, and
 * checks the splash that loads the merchant's group. One test follows each splash action in turn,
 * log in, locations and order now, coming back between them. The other tests make the group load
 * fail once to see the retry, or pick a group whose ordering is unavailable to see e-gift cards
 * offered instead.
 */
package com.cylerix.android.olo.screens

import android.content.Intent
import android.webkit.WebView
import android.widget.ImageView
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ordering splash started without the consumer app (deep link, notification). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SplashScreenTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun openSplash(merchantId: String) {
        // No startedFromConsumerApp extra is set, unlike the tests that open the activity after
        // signing in.
        device.launch(OrderActivity::class.java, Intent(device.app, OrderActivity::class.java).putExtra("merchantId", merchantId))
        device.settle(8000, 1500)
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    @Test
    fun splashShowsTheGroupAndLeadsToLoginLocationsAndOrderNow() {
        openSplash("1001")
        assertTrue(device.visibleTexts().toString(), shows("Harbor Street Kitchen"))
        // Both images must have a drawable, so their loading finished within the settle.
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

    /** The group fails to load once: the error offers a retry, which then shows the group. */
    @Test
    fun aGroupThatCannotLoadOffersRetry() {
        // The stub fails only the next request to the groups path with status 500, so the first
        // load fails and the retry succeeds.
        device.post("/stub/fail", """{"path": "/olo/groups", "times": 1, "status": 500}""")
        openSplash("1001")
        assertTrue(device.visibleTexts().toString(), shows("Try again") && !shows("Order now"))
        device.tap("Try again")
        device.settle(5000, 1000)
        // After the retry the error is gone and Order now is back.
        assertTrue(device.visibleTexts().toString(), shows("Harbor Street Kitchen") && shows("Order now") && !shows("Try again"))
    }

    /** Group 601's only location has pacing on and no free slot: the splash offers e-gift cards instead. */
    @Test
    fun aGroupThatCannotTakeOrdersOffersEGiftCards() {
        openSplash("1101")
        assertTrue(device.visibleTexts().toString(), shows("Lantern Noodle Bar") && shows("Online ordering unavailable") && !shows("Order now"))
        device.tap("Buy e-gift cards")
        device.settle(5000, 1000)
        val webView = device.activity.findViewById<WebView>(device.idOf("webView"))!!
        // The URL path carries group 601 and then merchant 1101, followed by the return URL
        // parameter.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("/egiftcards/601/1101?returnUrl="))
    }
}
