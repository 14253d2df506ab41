/*
 * Sends view intents to a running MainActivity through onNewIntent, and starts OrderActivity from
 * a link that wraps an ordering link. It then checks what each one opened. open settles after each
 * intent so the navigation has finished before anything is read. sheet() looks the details sheet
 * up through device.activity on every call.
 */
package com.cylerix.mobile.android.screens

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cylerix.android.olo.features.main.OrderActivity
import androidx.navigation.fragment.NavHostFragment
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowInstrumentation

/** Deep links (to a running app, to an unknown merchant) and a dynamic link to ordering. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun open(link: String) {
        // Robolectric's instrumentation delivers the intent to the live activity's onNewIntent, as
        // for a link opened while the app runs, instead of starting a new activity.
        ShadowInstrumentation.getInstrumentation()
            .callActivityOnNewIntent(device.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        device.settle(3000, 1000)
    }

    private fun sheet() = device.activity.findViewById<View>(device.idOf("detailsBottomSheet"))!!

    @Test
    fun merchantLinkShowsItsPreviewAndUnknownOneShowsNone() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)

        // A merchant id the app does not know is expected to leave the details sheet hidden.
        open("exampleapp://discovery/merchant/9999")
        assertFalse(sheet().isShown)

        open("exampleapp://discovery/merchant/3001")
        assertTrue(sheet().isShown)
        assertTrue(device.visibleTexts().containsAll(listOf("Willow Lane Salon", "Book now")))
        device.tap("@bookNowButton")
        // The tap must send an intent out of the app whose data is the merchant's booking address.
        assertEquals("https://willowlane.example/book", device.externalIntents.last().data.toString())
    }

    @Test
    fun dynamicLinkOpensTheOrderingPartForItsMerchant() {
        val link = "https://olo.ordering.example/merchant/1001"
        // The ordering link sits in the outer link's link query parameter. OrderActivity is
        // expected to get merchant id 1001 from the inner link's path.
        device.launch(OrderActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.page.link/?link=$link")))
        device.settle(5000, 1500)
        val order = device.activity as OrderActivity
        val host = order.supportFragmentManager.findFragmentById(device.idOf("navHostFragment")) as NavHostFragment
        // The id must reach the current navigation destination's arguments under merchantId.
        assertEquals("1001", host.navController.currentBackStackEntry?.arguments?.getString("merchantId"))
        assertTrue("Order now" in device.visibleTexts())
    }
}
