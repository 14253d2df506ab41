/*
 * Builds a one-lemonade pickup order at one location, pauses that location on the stub server and
 * then proceeds to checkout, so the bag meets the pause only at that step. A very long pause
 * leaves nothing to order for, and the screen offers e-gift cards in a web view. A short pause
 * only invalidates the chosen time, and a suggested time replaces it. The web view's closing is
 * driven by handing its client the return URL directly.
 */
package com.cylerix.android.olo.screens

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Error paths: the location pauses while an order is in the bag. With no time left
 * to order for, ordering is unavailable and e-gift cards are offered, in a page that its return URL closes;
 * a shorter pause makes the chosen time no longer available and suggests the first free one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OrderingUnavailableTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun shows(text: String) = device.visibleTexts().any { it.contains(text) }

    private fun screen() = device.visibleTexts().toString()

    /** Signs in, starts a pickup order at Downtown, bags a lemonade, pauses Downtown and checks out. */
    private fun checkOutWhilePaused(minutes: Int) {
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
        device.tap("Order pickup")
        device.settle(8000, 1500)
        device.tap("Drinks")
        device.tap("Lemonade")
        device.tap("Size")
        device.tap("Regular")
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        device.tap("View bag (1 item")
        // The pause is posted after the bag is open and before checkout, so only the checkout
        // request sees it.
        device.post("/stub/locations/1001/pause", """{"minutes": $minutes}""")
        device.tap("@bagProceedToCheckout")
        device.settle(8000, 3000)
    }

    @Test
    fun noTimeLeftOffersEGiftCardsWhosePageClosesOnItsReturnUrl() {
        // A pause of 20000 minutes, close to fourteen days, leaves no time to order for, as the
        // next assertion expects.
        checkOutWhilePaused(20000)
        assertTrue(screen(), shows("Buy e-gift cards"))

        device.tap("Buy e-gift cards")
        device.settle(5000, 1000)
        val webView = device.activity.findViewById<WebView>(device.idOf("webView"))!!
        // The loaded address must carry the e-gift card path with merchant id 1001 and a returnUrl
        // parameter; the URL itself is the failure message.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("/egiftcards/501/1001?returnUrl="))

        // Robolectric runs no page script, so the test hands the client a main-frame GET request
        // for the dismiss URL, as if the page had navigated to its return URL.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("spotonwebview://dismiss")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        device.settle(5000, 1000)
        // Passes whether the web view was removed, which makes the lookup null, or only hidden.
        assertTrue(screen(), device.activity.findViewById<WebView>(device.idOf("webView"))?.isShown != true)
    }

    @Test
    fun aTimeNoLongerAvailableIsReplacedByTheSuggestedOne() {
        // A 60-minute pause keeps ordering possible but takes away the chosen time, so a
        // replacement is suggested.
        checkOutWhilePaused(60)
        assertTrue(screen(), shows("no longer available") && shows("New pickup time"))
        device.tap("Confirm")
        device.tap("@bagProceedToCheckout")
        device.settle(8000, 3000)
        // After confirming the suggested time, a second checkout shows neither the error nor
        // Continue to checkout.
        assertTrue(screen(), !shows("no longer available") && !shows("Continue to checkout"))
    }
}
