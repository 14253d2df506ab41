/*
 * Schedules reminders for a draft order that has at least one item. It reads the current order,
 * takes the merchant's first emitted details, and asks the time-left use case how long remains.
 * With 30 or less left it starts a repeating alarm. Otherwise it enqueues two one-shot unique
 * works per merchant. onCancelEnqueuedOrderReminder undoes both paths, using the same names and
 * PendingIntent.
 */
package com.cylerix.android.olo.features.main

import android.app.AlarmManager

import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf

import com.cylerix.android.olo.features.order.unfinished.ExpireUnfinishedDraftOrderWorker
import com.cylerix.android.olo.features.order.unfinished.UnfinishedOrderBroadcastReceiver
import com.cylerix.android.olo.features.order.unfinished.UnfinishedOrderWorker
import com.cylerix.mobile.domain.order.OrderStatus

import java.time.Duration
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

internal fun OrderMainViewModel.onScheduleOrderReminderRequested() {
    viewModelScope.launch(OnScheduleOrderReminderRequestedExceptionHandler(CoroutineExceptionHandler)) {
        val order = getCurrentOrderUseCase.getOrderInfo()

        // first() suspends until the repository emits and throws if the flow ends empty. The
        // merchant is loaded even when no reminder is scheduled.
        val merchant = merchantRepository.getMerchantDetails(merchantId = order.order.merchantId).first()

        // A non-draft order, or a draft with an empty item list, schedules nothing and cancels
        // nothing.
        val shouldScheduleReminder = order.orderStatus == OrderStatus.DRAFT && order.order.items.isNotEmpty()
        if (shouldScheduleReminder) {
            val timeLeftToPlaceOrder = getTimeLeftToPlaceOrderUseCase.getTimeLeftToPlaceOrder(
                merchant = merchant,
                orderTime = order.orderDateTime,
                orderType = order.orderType
            )

            Timber.i("%s minutes left to place an order", timeLeftToPlaceOrder)

            val merchantId = order.order.merchantId

            // Example: a value of 30 takes the alarm path. A value of 31 enqueues works that fire
            // after 20 and 30 minutes.
            if (timeLeftToPlaceOrder <= 30) {
                // Repeats the time-left notification every minute until cancelled
                unfinishedOrderReminderScheduler.alarmManager.setInexactRepeating(
                    AlarmManager.RTC,
                    System.currentTimeMillis(),
                    Duration.ofMinutes(1L).toMillis(),
                    UnfinishedOrderBroadcastReceiver.getTimeLeftNotificationPendingIntent(
                        unfinishedOrderReminderScheduler.context,
                        merchantId
                    )
                )

                Timber.i("Scheduled business closing soon reminder")
            } else {
                // REPLACE drops any pending work with the same name, so each new call restarts the
                // 20-minute delay instead of adding a second job. The worker reads merchantId from
                // its input data.
                unfinishedOrderReminderScheduler.workManager.enqueueUniqueWork(
                    "olo-remind-abandoned-order:$merchantId",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(UnfinishedOrderWorker::class.java)
                        .setInputData(workDataOf("merchantId" to merchantId))
                        .setInitialDelay(20L, TimeUnit.MINUTES)
                        .build()
                )
                // This work is independent of the reminder work above and runs after 30 minutes,
                // even if the reminder has not run yet.
                unfinishedOrderReminderScheduler.workManager.enqueueUniqueWork(
                    "olo-discard-abandoned-order:$merchantId",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(ExpireUnfinishedDraftOrderWorker::class.java)
                        .setInputData(workDataOf("merchantId" to merchantId))
                        .setInitialDelay(30L, TimeUnit.MINUTES)
                        .build()
                )

                Timber.i("Scheduled abandoned order reminders")
            }

            Timber.d("Scheduled unfinished order reminder")
        }
    }
}
