/*
 * Follows the visibility of the bottom navigation view through welcome, sign-in, merchant details
 * and each tab. The view is looked up once and that same instance is checked throughout. The
 * memberships badge is expected to show a count of 4 once signed in.
 */
package com.cylerix.mobile.android.screens

import android.view.View
import com.cylerix.device.Device
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tab bar is hidden on welcome and merchant details, shown on the tabs, with the deals badge. */
@RunWith(RobolectricTestRunner::class)
class BottomTabsTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun tabsShowOnceSignedIn() {
        val main = device.launch(MainActivity::class.java)
        // idOf turns a resource name into its id; the !! fails the test at once if the layout has
        // no tab bar.
        val tabs = main.findViewById<View>(device.idOf("bottomNavigationView"))!!
        assertEquals(View.GONE, tabs.visibility)

        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)

        assertEquals(View.VISIBLE, tabs.visibility)
        assertTrue(device.visibleTexts().containsAll(listOf("Check-in", "Discover", "My memberships", "More")))
        val badge = (tabs as BottomNavigationView).getBadge(device.idOf("my_memberships"))!!
        // A pair is compared, so a single failure reports both the badge count and its visibility.
        assertEquals(4 to true, badge.number to badge.isVisible) // unclaimed deals of joined businesses

        device.tap("Harbor Street Kitchen - Riverside") // merchant details hide the tabs
        assertEquals(View.GONE, tabs.visibility)
        device.back()
        // The tab name is the assertion message, so a failure names the tab on which the bar was
        // not visible.
        for (tab in listOf("check_in", "my_memberships", "more", "discovery_map")) {
            device.tap("@$tab")
            assertEquals(tab, View.VISIBLE, tabs.visibility)
        }
    }
}
