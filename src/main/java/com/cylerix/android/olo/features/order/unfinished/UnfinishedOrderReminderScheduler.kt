package com.cylerix.android.olo.features.order.unfinished

import android.app.AlarmManager
import android.content.Context
import androidx.work.WorkManager
import com.cylerix.android.olo.features.order.unfinished.notification.UnfinishedOrderNotificationPresenter

/**
 * Holds what the order reminders need: OrderMainViewModel's onScheduleOrderReminderRequested and
 * onCancelEnqueuedOrderReminder enqueue and cancel the reminder and expiry works, set and cancel
 * the minute alarm, and hide the notification through these.
 */
class UnfinishedOrderReminderScheduler(
  val context: Context,
  val workManager: WorkManager,
  val alarmManager: AlarmManager,
  val notificationPresenter: UnfinishedOrderNotificationPresenter
) {

  companion object
}
