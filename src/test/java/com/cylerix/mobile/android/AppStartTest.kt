/*
 * Starts a Device before each test and stops it after. The test launches MainActivity, checks that
 * the Robolectric application is a MobileApplication, and treats any visible text containing
 * e-mail, in any case, as the mark of the welcome screen.
 */
package com.cylerix.mobile.android

import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var device: Device

    @Before
    fun start() {
        device = Device.start()
    }

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun appStartsOnTheWelcomeScreen() {
        device.launch(MainActivity::class.java)

        assertTrue(RuntimeEnvironment.getApplication() is MobileApplication)
        val texts = device.visibleTexts()
        // The list of texts is the failure message, so a miss shows everything that was on screen.
        assertTrue(texts.toString(), texts.any { it.contains("e-mail", ignoreCase = true) })
    }
}
