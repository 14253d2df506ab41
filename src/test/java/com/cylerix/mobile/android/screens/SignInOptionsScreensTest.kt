package com.cylerix.mobile.android.screens

import android.content.Intent
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.olo.ui.auth.AuthActivity
import com.facebook.FacebookActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ordering part's sign-in sheet (splash "Log in"): e-mail and Facebook. */
@RunWith(RobolectricTestRunner::class)
class SignInOptionsScreensTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun splashLoginSheetStartsFacebookLogin_andSignsInByEmail() {
        // The ordering part on its own (not started from the consumer app, which skips the splash).
        device.launch(OrderActivity::class.java, Intent(device.app, OrderActivity::class.java).putExtra("merchantId", "1001"))
        device.settle(10000, 2000)

        device.tap("Log in")
        device.tap("Continue with Facebook")
        // The SDK's login screen was asked for (it closes at once under Robolectric).
        val login = shadowOf(device.activity).nextStartedActivityForResult?.intent
        assertEquals(FacebookActivity::class.java.name, login?.component?.className)
        assertTrue(device.activity.javaClass.name, device.activity is OrderActivity)

        device.tap("Log in")
        device.tap("Continue with e-mail")
        assertTrue(device.activity is AuthActivity)
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)

        assertTrue(device.activity is OrderActivity)
        assertTrue(device.visibleTexts().toString(), runCatching { device.find("Log in") }.isFailure)
    }
}
