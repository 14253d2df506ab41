package com.cylerix.mobile.android.persistence.cleaner

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PeriodicDatabaseCleanupScheduler(
    private val workManager: WorkManager
) : DatabaseCleanupScheduler {

    /**
     * REPLACE under the fixed name cancels any pending request and restarts the clock. Calls 12
     * hours apart put the first run 24 hours after the second call.
     */
    override fun schedule() {
        workManager
            .enqueueUniquePeriodicWork(
                "cleanup-work",
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequestBuilder<DatabaseCacheCleanupWorker>(1, TimeUnit.DAYS)
                    .setInitialDelay(1, TimeUnit.DAYS)
                    .build()
            )

        Timber.d("Scheduled database cleanup")
    }
}
