/*
 * Declares the Koin definitions for unfinished-order reminders. The system services and
 * WorkManager are singletons. The scheduler, both workers and the notification presenter are
 * factories, so each request yields a new instance. The scheduler resolves the presenter through
 * its interface type.
 */
package com.cylerix.android.di

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cylerix.android.olo.features.order.unfinished.ExpireUnfinishedDraftOrderWorker
import com.cylerix.android.olo.features.order.unfinished.UnfinishedOrderReminderScheduler
import com.cylerix.android.olo.features.order.unfinished.UnfinishedOrderWorker
import com.cylerix.android.olo.features.order.unfinished.notification.UnfinishedOrderAndroidNotificationPresenter
import com.cylerix.android.olo.features.order.unfinished.notification.UnfinishedOrderNotificationPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val workManagerModule = module {
  single<NotificationManager> {
    // checkNotNull turns a missing system service into an IllegalStateException when the singleton
    // is first resolved, rather than injecting null.
    checkNotNull(ContextCompat.getSystemService(get<Context>(), NotificationManager::class.java))
  }
  
  single<AlarmManager> {
    checkNotNull(ContextCompat.getSystemService(get<Context>(), AlarmManager::class.java))
  }
  single { WorkManager.getInstance(get<Context>()) }
  factory {
    UnfinishedOrderReminderScheduler(
      context = get(),
      workManager = get(),
      alarmManager = get(),
      notificationPresenter = get(),
    )
  }
  
  // Workers receive their WorkerParameters as the first definition parameter
  factory { (workerParams: WorkerParameters) ->
    UnfinishedOrderWorker(
      context = get(),
      workerParams = workerParams,
      merchantRepository = get(),
    )
  }
  
  // This worker needs only the context besides its parameters, which the caller must pass when
  // resolving it.
  factory { (workerParams: WorkerParameters) ->
    ExpireUnfinishedDraftOrderWorker(
      context = get(),
      workerParams = workerParams,
    )
  }
  
  factory {
    // The cast registers this definition under the interface type, which is what the scheduler's
    // notificationPresenter = get() asks for.
    UnfinishedOrderAndroidNotificationPresenter(
      context = androidContext(),
      notificationManager = get(),
    ) as UnfinishedOrderNotificationPresenter
  }
}
