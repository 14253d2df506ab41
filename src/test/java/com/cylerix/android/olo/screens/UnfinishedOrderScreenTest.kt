/*
 * Leaves the ordering activity with a lemonade in the bag by launching the consumer app's main
 * activity, then checks what the app schedules for the draft. Two unique WorkManager works named
 * with the merchant id must be enqueued on leaving and cancelled on return. Near closing time, a
 * repeating one-minute alarm fires a notification whose tap reopens the order.
 */
package com.cylerix.android.olo.screens

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Leaving OrderActivity with a draft order schedules reminders; coming back cancels them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class UnfinishedOrderScreenTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    /** At the given server time: signs in, starts a pickup order at Downtown, bags a lemonade and leaves the order. */
    private fun leaveDraftOrder(now: String) {
        // The server time decides whether leaving counts as near closing.
        device.fixClock(now)
        device.signIn()
        device.startOrder()
        device.tap("Drinks")
        device.tap("Lemonade")
        device.tap("Size")
        device.tap("Regular")
        device.tap("@menuItemBagAddToBag")
        device.settle(6000, 1000)
        // Launching the main activity on top is how the draft order is left.
        device.launch(MainActivity::class.java)
        device.settle(3000, 1000)
    }

    /**
     * get blocks until the work infos are ready, and single throws unless exactly one work exists
     * under each name.
     */
    private fun workStates() = listOf("olo-remind-abandoned-order:1001", "olo-discard-abandoned-order:1001").map {
        WorkManager.getInstance(device.app).getWorkInfosForUniqueWork(it).get().single().state
    }

    @Test
    fun leavingEnqueuesTheReminderWorksAndComingBackCancelsThem() {
        leaveDraftOrder("2026-06-01T12:00:00-05:00")
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED), workStates())

        // Finishing the main activity returns to the ordering activity underneath; finding the bag
        // button, which throws if it is absent, checks that the draft is still there.
        device.activity.finish()
        device.settle(3000, 1000)
        device.find("View bag (1 item)")
        assertEquals(listOf(WorkInfo.State.CANCELLED, WorkInfo.State.CANCELLED), workStates())
    }

    @Test
    fun nearClosingTheMinuteAlarmPostsANotificationThatOpensTheOrder() {
        leaveDraftOrder("2026-06-01T23:15:00-05:00")
        // Exactly one alarm must be scheduled, repeating every 60_000 ms, which is one minute.
        val alarm = shadowOf(device.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(60_000L, alarm.interval)

        // Sending the alarm's pending intent fires it as the system would.
        alarm.operation!!.send()
        device.settle(3000, 1000)
        val notifications = shadowOf(device.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = notifications.allNotifications.single()
        assertEquals("olo-order", notification.channelId)
        assertEquals("Harbor Street Kitchen - Downtown is about to close", notification.extras.getString("android.title"))
        assertEquals("29 minutes left to place your order.", notification.extras.getString("android.text"))
        // The notification's content intent must open the ordering activity for merchant 1001.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(OrderActivity::class.java.name, opens.component?.className)
        assertEquals("1001", opens.getStringExtra("merchantId"))
    }
}
