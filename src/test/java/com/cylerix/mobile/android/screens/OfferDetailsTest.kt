/*
 * Opens a merchant's Offers tab from the map and checks an offer's details screen. The deal test
 * starts as a non-member: joining through addMembershipButton turns the deal from members-only
 * into valid now. The merchant header then leads back to merchant details marked as member. The
 * reward test checks the reward screen's texts and its back button.
 */
package com.cylerix.mobile.android.screens

import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Offer details for a deal and a reward; claim, add membership, go to the merchant. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall screen, so the merchant's offers tab has room
class OfferDetailsTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /**
     * Ends by tapping the Offers tab without settling; each test taps an offer title right after.
     */
    private fun openMerchant(title: String) {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        var map: GoogleMap? = null
        (device.find("@mapView") as MapView).getMapAsync { map = it }
        device.settle()
        // first throws if no marker has this title.
        map!!.performMarkerClick(map!!.markers.first { it.title == title })
        device.settle()
        device.tap("@detailsBottomSheet")
        device.settle(3000, 1000)
        device.tap("Offers")
    }

    @Test
    fun dealForNewMemberIsClaimedAfterJoining() {
        openMerchant("Copper Kettle Cafe")
        device.tap("Welcome: 10% off")
        device.settle(3000, 1000)
        // Before joining, the deal's status begins with the members-only text.
        assertTrue(device.visibleTexts().any { it.startsWith("Available for members only") })
        device.tap("@addMembershipButton")
        device.settle(3000, 1000)
        assertTrue(device.visibleTexts().any { it.startsWith("Valid now - Redeem in store") })

        // The merchant block on the offer screen opens that merchant's details, now showing
        // "Member".
        device.tap("@merchantInfoContainer")
        device.settle(3000, 1000)
        assertTrue(device.visibleTexts().containsAll(listOf("Copper Kettle Cafe", "Member", "7 Mill Lane, Lakeport, IL 60611")))
    }

    @Test
    fun rewardDetails() {
        openMerchant("Harbor Street Kitchen - Downtown")
        device.tap("\$5 off your order")
        device.settle(3000, 1000)
        assertTrue(device.visibleTexts().containsAll(listOf("Reward", "\$5 off your order", "Harbor Street Kitchen - Downtown")))
        // A non-null drawing for the back button means it is rendered.
        assertTrue(device.art("@backButton") != null)
    }
}
