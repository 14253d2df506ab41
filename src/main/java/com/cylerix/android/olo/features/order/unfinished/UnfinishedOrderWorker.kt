/*
 * Runs in the background to look up a merchant and show the unfinished-order notification under
 * that merchant's location name. It reads "merchantId" from the input data and fails the work when
 * that key is missing. Otherwise it takes the first value from the repository's merchant details
 * flow. The repository is passed in through the constructor, while the presenter comes from Koin.
 */
package com.cylerix.android.olo.features.order.unfinished

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylerix.android.olo.features.order.unfinished.notification.UnfinishedOrderNotificationPresenter
import com.cylerix.mobile.domain.merchant.MerchantRepository
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

internal class UnfinishedOrderWorker(
  context: Context,
  workerParams: WorkerParameters,
  private val merchantRepository: MerchantRepository
) : CoroutineWorker(context, workerParams), KoinComponent {

  private val notificationPresenter: UnfinishedOrderNotificationPresenter by inject()

  override suspend fun doWork(): Result {
    Timber.d("About to show abandoned order notification")

    return inputData
      .getString("merchantId")
      ?.let { merchantId ->
        val merchant = merchantRepository.getMerchantDetails(merchantId).first()

        notificationPresenter.showUnfinishedOrderNotification(merchant.displayLocationName, merchantId)
        Result.success()
      }
      ?: Result.failure()
  }
}
