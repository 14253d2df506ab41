/*
 * Starts the application. It applies the environment's analytics flag, registers the default
 * notification channel on Android O and later, and schedules database cleanup. It also gives
 * WorkManager its configuration as a Configuration.Provider, and starts FullStory instrumentation
 * before the base context is attached.
 */
package com.cylerix.mobile.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.Configuration
import com.fullstory.instrumentation.InstrumentInjector
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.android.olo.android.OloApplication
import com.cylerix.mobile.android.di.KoinWorkerFactory
import com.cylerix.mobile.android.persistence.cleaner.DatabaseCleanupScheduler
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import timber.log.Timber

class MobileApplication : OloApplication(), Configuration.Provider {
    /**
     * All three are injected lazily through Koin and resolved on first use inside onCreate, after
     * super.onCreate() has run.
     */
    private val environmentConfig: EnvironmentConfig by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val notificationManager: NotificationManager by inject()

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        // Tracking is switched on or off from configuration on each launch.
        analyticsTracker.setTrackingEnabled(environmentConfig.analyticsEnabled)

        // Notification channels exist only from API 26. Older versions skip this block and post
        // notifications without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                getString(R.string.default_notification_channel_id),
                getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                enableLights(true)
                lightColor = getColor(R.color.aqua)
            }.also {
                // The id and name come from string resources, so the channel keeps the same id
                // across launches.
                notificationManager.createNotificationChannel(it)
            }
        }
        // get() resolves the scheduler immediately rather than lazily, since it is used only once.
        get<DatabaseCleanupScheduler>().schedule()
    }

    /**
     * KoinWorkerFactory lets workers obtain Koin dependencies. WorkManager logs only INFO and
     * above.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(KoinWorkerFactory())
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    override fun attachBaseContext(base: Context) {
        // The instrumentation is set up with the raw base context before super.attachBaseContext()
        // runs.
        InstrumentInjector.init(this, base)
        super.attachBaseContext(base)
    }
}
