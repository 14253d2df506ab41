/*
 * Covers the two ways out of guest checkout. Each test bags an iced tea as a guest and lands on
 * the guest contact form. One test then creates an account from the form, and the other signs in
 * through the sheet opened by alreadyHaveAccountButton. Both tests end on a welcome dialog and
 * then the payment screen.
 */
package com.cylerix.android.olo.screens

import com.cylerix.device.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The guest contact form, account creation, and signing in from the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GuestCheckoutTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    @Test
    fun guestCreatesAnAccountAndIsWelcomedToRewards() {
        device.bagIcedTeaAndCheckOut(guest = true)
        // The sign-in sheet opens in its own window, so the count of root views must grow. back
        // closes it before the form is filled.
        val windows = device.roots().size
        device.tap("@alreadyHaveAccountButton")
        assertTrue(device.roots().size > windows)
        device.assertShows("Continue with e-mail")
        device.back()

        device.type("@firstNameEditText", "Jamie")
        device.type("@lastNameEditText", "Lee")
        device.type("@emailEditText", "jamie.lee@example.com")
        device.type("@phoneNumberEditText", "3125550123")
        device.type("@passwordEditText", "Lakeport2026!") // creating an account is on by default
        device.tap("Continue")
        device.settle(8000, 1500)
        // Continue with a password creates the account and signs in, which shows the rewards
        // welcome instead of going straight on.
        device.assertShows("Welcome to rewards")

        device.tap("@gotItButton")
        device.assertShows("[Gift card number]")
    }

    @Test
    fun signingInFromGuestCheckoutWelcomesBack() {
        device.bagIcedTeaAndCheckOut(guest = true)
        device.tap("@alreadyHaveAccountButton")
        device.tap("Continue with e-mail")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 1500)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 1500)
        device.assertShows("Welcome back!")

        device.tap("@gotItButton")
        // A returning account lands on payment with its saved card already offered.
        device.assertShows("Card...1111")
    }
}
