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
     * KEEP under the fixed name leaves an already scheduled request and its clock as they are, so
     * calling this on every start does not push the first run further away.
     */
    override fun schedule() {
        workManager
            .enqueueUniquePeriodicWork(
                "cleanup-work",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<DatabaseCacheCleanupWorker>(1, TimeUnit.DAYS)
                    .setInitialDelay(1, TimeUnit.DAYS)
                    .build()
            )

        Timber.d("Scheduled database cleanup")
    }
}
