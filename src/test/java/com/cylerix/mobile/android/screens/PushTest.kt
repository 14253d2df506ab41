/*
 * Two Robolectric tests. The first checks that a new Firebase token is sent to the stub server for
 * the signed-in customer. The second checks that the database cleanup work is scheduled as unique
 * work. devices reads the stub's registered devices, or clears them with DELETE, so the later
 * check can only pass through the new token. The schedule test calls the scheduler again and
 * compares work ids to show the waiting work was kept.
 */
package com.cylerix.mobile.android.screens

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cylerix.device.Device
import com.cylerix.mobile.android.FcmListenerService
import com.cylerix.mobile.android.main.MainActivity
import com.cylerix.mobile.android.persistence.cleaner.DatabaseCacheCleanupWorker
import com.cylerix.mobile.android.persistence.cleaner.DatabaseCleanupScheduler
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new push token is registered; the database cleanup keeps its schedule. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /**
     * GET lists the stub server's registrations; DELETE clears them and returns the now empty
     * list.
     */
    private fun devices(method: String = "GET"): String {
        val connection = URL(device.server.baseUrl() + "/stub/devices").openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun newTokenIsRegistered() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        // Clears the registration made at sign-in, so finding 70001 later proves the new token was
        // registered.
        assertEquals("{\"devices\":[]}", devices("DELETE"))

        // Starts the messaging service with a MESSAGING_EVENT intent carrying the token, as a
        // token refresh would deliver it.
        Robolectric.buildService(
            FcmListenerService::class.java,
            Intent("com.google.firebase.MESSAGING_EVENT").putExtra("token", "new-token"),
        ).create().startCommand(0, 1)
        // Registration runs in the background: poll for up to five seconds of wall time, settling
        // between checks.
        val end = System.currentTimeMillis() + 5000
        while (!devices().contains("70001") && System.currentTimeMillis() < end) device.settle(200, 100)
        assertTrue(devices().contains("\"customer_id\":\"70001\""))
    }

    @Test
    fun cleanupWorkKeepsItsSchedule() {
        device.launch(MainActivity::class.java)
        val workManager = WorkManager.getInstance(device.app)
        // single() throws unless exactly one unique work carries this name.
        val scheduled = workManager.getWorkInfosForUniqueWork("cleanup-work").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        assertTrue(DatabaseCacheCleanupWorker::class.java.name in scheduled.tags)

        // The next start schedules again: the waiting work stays (it is not replaced and delayed).
        GlobalContext.get().get<DatabaseCleanupScheduler>().schedule()
        // An unchanged id shows the second schedule kept the enqueued work instead of replacing
        // it.
        assertEquals(scheduled.id, workManager.getWorkInfosForUniqueWork("cleanup-work").get().single().id)
    }
}
