/*
 * A background job that deletes every merchant row through the DAO, logs how many went, and
 * reports success once the delete returns.
 */
package com.cylerix.mobile.android.persistence.cleaner

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.cylerix.mobile.android.persistence.MerchantDao
import timber.log.Timber

class DatabaseCacheCleanupWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val merchantDao: MerchantDao
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("About to clean up app database")

        // The returned row count is only logged and is not used for anything else.
        val count = merchantDao.deleteAll()

        Timber.d("Removed $count merchants from database")

        return Result.success()
    }
}
