/*
 * Signs in by e-mail and password, then works through the My memberships tab. Opening a member
 * deal claims it, and the tab badge drops from 4 to 3 once the tab reloads from the server. The
 * test then checks the deals and businesses lists, filters them with the search view and triggers
 * pull to refresh by calling the layout's listener. The badge object is read once and asserted
 * twice, so the second assert sees the value as updated in place.
 */
package com.cylerix.mobile.android.screens

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylerix.device.Device
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My memberships: deals gallery, joined businesses, search, pull to refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class MembershipsTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun dealsBusinessesSearchAndRefresh() {
        // E-mail first, then password: the first settle waits for the e-mail check that opens the
        // password screen.
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)

        device.tap("Birthday dessert") // a member's deal: opening it claims it
        device.settle(3000, 1000)
        device.back()
        // Read before the tab is opened, so 4 still counts the deal claimed just above.
        val badge = (device.find("@bottomNavigationView") as BottomNavigationView).getBadge(device.idOf("my_memberships"))!!
        assertEquals(4, badge.number)
        // The tab loads the memberships from the server: the claimed deal no longer counts.
        device.tap("@my_memberships")
        device.settle(3000, 1000)
        assertEquals(3, badge.number)
        assertTrue(device.visibleTexts().containsAll(listOf("Deals", "20% off a first color", "Free drink with any burger", "Businesses",
            "Harbor Street Kitchen - Downtown", "Harbor Street Kitchen - Riverside", "Willow Lane Salon")))

        device.type("@searchView", "Willow")
        device.settle(3000, 1000)
        assertTrue("Willow Lane Salon" in device.visibleTexts())
        assertFalse("Harbor Street Kitchen - Downtown" in device.visibleTexts())
        // Clears the query so the refresh check below can see every business again.
        device.type("@searchView", "")

        // Pull to refresh: the layout calls its listener as a finished pull does; the list reloads.
        val refresh = device.find("@swipeToRefresh") as SwipeRefreshLayout
        // A swipe can't be performed here, so the private listener field is read by reflection;
        // this depends on the library keeping the field name mListener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        device.settle(3000, 1000)
        // The spinner is off again, so the screen ended the refresh after reloading.
        assertFalse(refresh.isRefreshing)
        assertTrue(device.visibleTexts().containsAll(listOf("Harbor Street Kitchen - Downtown", "Willow Lane Salon")))
    }
}
