/*
 * Covers sign-in, session signing and profile updates with AppData's repositories, which share one
 * sessionRepository and the Room customer table. Each test signs in before any call that needs a
 * session. It then checks the server's answer, the stored session and the cached customer
 * together, so a change to any of the three shows up here.
 */
package com.cylerix.olo.data

import android.app.Application
import com.cylerix.device.Device
import com.cylerix.mobile.domain.session.Session
import com.cylerix.olo.domain.auth.LoginFailedException
import com.cylerix.olo.domain.customer.UpdateFailedException
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Sign-in, the signed session and the profile, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAndProfileTest {
    private lateinit var device: Device
    private lateinit var data: AppData

    @Before
    fun start() {
        device = Device.start()
        data = AppData()
    }

    @After
    fun stop() {
        data.close()
        device.stop()
    }

    @Test
    fun signInGivesASessionAndSignedCallsSucceed() = runBlocking {
        try {
            // A wrong password must throw LoginFailedException and leave no session behind.
            data.login(password = "not-the-password").run()
            fail("signed in with a wrong password")
        } catch (expected: LoginFailedException) {
        }
        assertFalse(data.sessionRepository.hasSession())

        val customer = data.login().run()

        assertEquals(AppData.CUSTOMER_ID, customer.id)
        // The stored session carries the same customer id as the returned customer.
        assertEquals(AppData.CUSTOMER_ID, data.sessionRepository.getSession()?.customerId)
        // Signing in also writes the customer to Room, through the cached customer repository that
        // login() uses.
        assertEquals(AppData.EMAIL, data.database.customerDao().getCurrentCustomer()?.email)
        // The profile endpoint answers only a request signed with the session's secret.
        val addresses = data.remoteCustomerRepository.getCustomerAddresses()
        assertEquals(listOf("350 Lake View Drive"), addresses.map { it.address1 })
    }

    @Test
    fun aWrongSignatureClearsTheSession() = runBlocking {
        data.login().run()
        // The session from sign-in; !! fails the test if none was stored.
        val session = data.sessionRepository.getSession()!!
        // Same customer and session ids with a different secret, so the signature no longer
        // matches what the server expects.
        data.sessionRepository.storeSession(Session(session.customerId, session.sessionId, "not-the-secret"))

        try {
            data.remoteCustomerRepository.getCustomerAddresses()
            fail("a call with a wrong signature succeeded")
        } catch (expected: HttpException) {
            // Retrofit reports the rejection as an HttpException with code 403.
            assertEquals(403, expected.code())
        }
        // After the 403 the session is expected to be gone, both by hasSession and by getSession.
        assertFalse(data.sessionRepository.hasSession())
        assertNull(data.sessionRepository.getSession())
    }

    @Test
    fun profileIsReadAndUpdated() = runBlocking {
        data.login().run()

        // The update goes through the cached repository, with a birthday given and the last
        // argument null.
        data.cachedCustomerRepository.updateCustomer(
            "Alex J. Rivera", "3125550177", LocalDate.of(1991, 6, 15), null,
        )

        // Read from the server, not from Room, to show the update reached it; the email stays the
        // one signed in with.
        val fromServer = data.remoteCustomerRepository.getCurrentCustomer()!!
        assertEquals("Alex J. Rivera", fromServer.fullName)
        assertEquals("3125550177", fromServer.phone)
        assertEquals(LocalDate.of(1991, 6, 15), fromServer.birthday)
        assertEquals(AppData.EMAIL, fromServer.email)
        // The Room copy must hold the same name and birthday.
        val cached = data.database.customerDao().getCurrentCustomer()!!
        assertEquals("Alex J. Rivera", cached.fullName)
        assertEquals(LocalDate.of(1991, 6, 15), cached.birthday)
    }

    @Test
    fun aRejectedPhoneIsReportedAndTheProfileKept() = runBlocking {
        data.login().run()

        try {
            // A two-digit phone is rejected, and the exception carries the phone that was sent.
            data.cachedCustomerRepository.updateCustomer("Alex Rivera", "12", null, null)
            fail("an invalid phone was accepted")
        } catch (expected: UpdateFailedException.InvalidPhoneException) {
            assertEquals("12", expected.phone)
        }
        // Neither the server nor Room takes the rejected phone; both keep 3125550199.
        assertEquals("3125550199", data.remoteCustomerRepository.getCurrentCustomer()?.phone)
        assertEquals("3125550199", data.database.customerDao().getCurrentCustomer()?.phone)
        // Unlike the 403 case, a rejected update keeps the session.
        assertTrue(data.sessionRepository.hasSession())
    }
}
