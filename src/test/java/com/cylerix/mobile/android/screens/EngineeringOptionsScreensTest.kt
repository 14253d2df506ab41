/*
 * Checks the engineering options screen reached two ways: from the welcome screen's label when the
 * flag is set in the environment preferences, and from More after signing in. Settings are read
 * from the EnvironmentConfig in Koin's global context, which config() fetches again on each call.
 * The first test changes the environment and checks that leaving asks to clear data and keeps the
 * options screen. The second leaves without changes and lands back on MainActivity.
 */
package com.cylerix.mobile.android.screens

import android.content.Context
import android.widget.ListView
import com.cylerix.device.Device
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.android.EnvironmentType
import com.cylerix.mobile.android.engineeringoptions.EngineeringOptionsActivity
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Engineering options from the welcome screen's label and from More. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the whole More list on screen
class EngineeringOptionsScreensTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun config() = GlobalContext.get().get<EnvironmentConfig>()

    /**
     * A case-insensitive substring match, so a label may carry other words around the text.
     */
    private fun shows(text: String) = device.visibleTexts().any { it.contains(text, ignoreCase = true) }

    @Test
    fun welcomeLabelOpensOptions_analyticsSwitch_environmentChangeAsksToClearAndRestart() {
        // Engineering options were turned on earlier (a developer account signed in before).
        device.app.getSharedPreferences("environment", Context.MODE_PRIVATE).edit()
            .putBoolean("engineering_options_enabled", true).commit()
        // commit writes the flag synchronously, so it is stored before the launch.
        device.launch(MainActivity::class.java)
        // The label shows the current environment, LOCAL at this point.
        device.tap("Environment: LOCAL")
        assertTrue(device.activity is EngineeringOptionsActivity)

        // Analytics starts enabled, and one tap on its row turns it off.
        assertTrue(config().analyticsEnabled)
        device.tap("Analytics")
        assertFalse(config().analyticsEnabled)

        device.tap("Environment")
        assertTrue(device.visibleTexts().toString(), shows("LOCAL") && shows("PRODUCTION"))
        val item = device.find("QA4")
        val list = item.parent as ListView
        // The row is clicked through its ListView with the row's position, so the list's
        // item-click handling receives the choice.
        list.performItemClick(item, list.getPositionForView(item), 0)
        device.settle()
        // The new environment is stored while still on the options screen, before leaving it.
        assertEquals(EnvironmentType.QA4, config().currentEnvironment)

        // Leaving now asks to clear the data and restart (its "Ok" ends the process: not tapped).
        device.back()
        assertTrue(device.visibleTexts().toString(), shows("All data will be cleared"))
        assertTrue(device.activity is EngineeringOptionsActivity)
    }

    @Test
    fun moreOpensOptions_leavingWithoutChangesGoesBack() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.tap("More")
        device.tap("Engineering options")
        assertTrue(device.activity is EngineeringOptionsActivity)
        // LOCAL is still the current environment, as this test changes nothing.
        assertTrue(device.visibleTexts().toString(), shows("LOCAL"))

        device.back()
        // With no change made, back returns straight to MainActivity.
        assertTrue(device.activity is MainActivity)
    }
}
