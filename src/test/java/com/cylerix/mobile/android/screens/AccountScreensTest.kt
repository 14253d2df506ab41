/*
 * Signs up a new e-mail through the welcome and password screens, then checks the
 * profile-completion step. A three-digit phone and a birthday of today each put an error on their
 * input layout, and skipping brings up a confirmation. Each test signs up a different e-mail
 * address. stopKoin runs after device.stop to clear Koin's global context, which would otherwise
 * carry over between tests in the same process.
 */
package com.cylerix.mobile.android.screens

import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Profile completeness after a new account (invalid phone and birthday). */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var device: Device

    @Before
    fun start() {
        device = Device.start()
    }

    @After
    fun stop() {
        device.stop()
        stopKoin()
    }

    private fun signUp(email: String) {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", email)
        // For an e-mail entry, loginButton leads on to the password field, which is typed only
        // after the settle.
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Str0ng-Passw0rd!")
        device.tap("@continueButton")
        device.settle(10000, 3000)
    }

    @Test
    fun newAccountIsAskedToCompleteItsProfile_invalidPhoneShowsError() {
        signUp("first.newcomer@example.com")
        // Locating saveButton shows that sign-up ended on the profile step.
        device.find("@saveButton")

        device.type("@nameEditText", "Robin Vale")
        // The name is valid, so the phone layout is the one expected to carry the error.
        device.type("@phoneEditText", "123")
        device.tap("@saveButton")
        device.settle(10000, 3000)
        assertNotNull((device.find("@phoneInputLayout") as TextInputLayout).error)
    }

    @Test
    fun birthdayUnder13ShowsError() {
        signUp("third.newcomer@example.com")
        // The date picker opens on today: a birthday today is under 13 years.
        device.tap("@birthdayEditText")
        device.tap("OK")
        assertNotNull((device.find("@birthdayInputLayout") as TextInputLayout).error)
    }

    @Test
    fun skippingTheProfileAsksForConfirmation() {
        signUp("second.newcomer@example.com")
        device.tap("@skipButton")
        // maybeLaterButton belongs to the confirmation that the skip tap brings up.
        device.find("@maybeLaterButton")
    }
}
