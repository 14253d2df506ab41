package com.cylerix.android.olo.features.order.unfinished

import android.app.AlarmManager
import android.content.Context
import androidx.work.WorkManager
import com.cylerix.android.olo.features.order.unfinished.notification.UnfinishedOrderNotificationPresenter

internal class UnfinishedOrderReminderScheduler(
  private val context: Context,
  private val workManager: WorkManager,
  private val alarmManager: AlarmManager,
  private val notificationPresenter: UnfinishedOrderNotificationPresenter
) {

  companion object
}
