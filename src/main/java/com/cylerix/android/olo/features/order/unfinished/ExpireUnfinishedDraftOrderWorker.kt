/*
 * Runs in the background to clear the unfinished-order notification for a merchant and then expire
 * the order. The merchant id is read from the work's input data under "merchantId". Without it the
 * work fails, and nothing is hidden or expired. Koin supplies the presenter and the use case the
 * first time each is used.
 */
package com.cylerix.android.olo.features.order.unfinished

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylerix.android.olo.features.order.unfinished.notification.UnfinishedOrderNotificationPresenter
import com.cylerix.mobile.domain.usecase.order.command.ExpireOrderUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ExpireUnfinishedDraftOrderWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent {

  private val notificationPresenter: UnfinishedOrderNotificationPresenter by inject()
  private val expireOrderUseCase: ExpireOrderUseCase by inject()

  override suspend fun doWork(): Result {
    Timber.d("About to clear unfinished order notification and expire order")

    return inputData
      .getString("merchantId")
      ?.let { merchantId ->
        notificationPresenter.hideNotification(merchantId)
        // This runs only after the notification is hidden, so if it throws, the notification is
        // already gone.
        expireOrderUseCase.run()
        Result.success()
      }
      ?: Result.failure()
  }
}
