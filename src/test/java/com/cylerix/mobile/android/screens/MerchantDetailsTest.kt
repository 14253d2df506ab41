/*
 * Opens a merchant's details from the map and checks the information, reviews and offers tabs.
 * openMerchant signs in, takes the GoogleMap from the MapView's async callback and clicks the
 * marker with the given title. It then taps the bottom sheet to open the full details. The
 * information test expands the opening hours and follows the phone and website links. Those links
 * end up as intents in device.externalIntents, and the test reads the last one.
 */
package com.cylerix.mobile.android.screens

import android.content.Intent
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Merchant details with its information, reviews and offers tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall screen, so the pager below the header has room
class MerchantDetailsTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun openMerchant(title: String) {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        // Set by the getMapAsync callback; the settle below lets that callback run, and map!!
        // throws if it did not.
        var map: GoogleMap? = null
        (device.find("@mapView") as MapView).getMapAsync { map = it }
        device.settle()
        // first throws if no marker has this title, so a missing merchant fails here.
        map!!.performMarkerClick(map!!.markers.first { it.title == title })
        device.settle()
        device.tap("@detailsBottomSheet")
        device.settle(3000, 1000)
    }

    @Test
    fun informationTab() {
        openMerchant("Harbor Street Kitchen - Riverside")
        val texts = device.visibleTexts()
        assertTrue(texts.containsAll(listOf("Our second kitchen, by the river walk.", "48 Riverside Avenue, Lakeport, IL 60614")))
        assertTrue(texts.any { "Opens" in it || "Closes" in it })
        // The expand icon is drawn while the weekly hours stay collapsed, so no day name is shown
        // yet.
        assertTrue(device.art("@expandButton") != null && "Monday" !in texts)
        device.tap("@expandButton")
        assertTrue(device.visibleTexts().containsAll(listOf("Monday", "Sunday")))

        device.tap("3125550102")
        // last() is the intent from the tap just made.
        assertEquals("tel:3125550102", device.externalIntents.last().data.toString())
        device.tap("https://harborstreet.example")
        val browser = device.externalIntents.last()
        // Comparing pairs checks action and URI in one assert and shows both on failure.
        assertEquals(Intent.ACTION_VIEW to "https://harborstreet.example", browser.action to browser.data.toString())
    }

    @Test
    fun reviewsAndOffersTabs() {
        openMerchant("Harbor Street Kitchen - Downtown")
        device.tap("Reviews")
        val reviews = listOf("Jordan P.", "Best burger downtown, and pickup was ready on time.")
        // Reviews load in the background: up to five extra settles, stopping once both texts are
        // shown; the assert after prints the visible texts on failure.
        repeat(5) { if (!device.visibleTexts().containsAll(reviews)) device.settle(3000, 1000) }
        assertTrue(device.visibleTexts().toString(), device.visibleTexts().containsAll(reviews))
        device.tap("All reviews")
        device.settle(3000, 1000)
        assertTrue(device.visibleTexts().containsAll(listOf("Jordan P.", "Lee W.", "Delivery took a while but the food was warm.")))
        // Returns from the full review list to the merchant's tabs before opening Offers.
        device.back()

        device.tap("Offers")
        device.settle(2000, 500)
        val texts = device.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Free drink with any burger", "\$5 off your order", "Free Classic Burger")))
    }
}
