/*
 * Cancels every pending reminder for the current order's merchant: both per-merchant WorkManager
 * jobs, the repeating time-left alarm and any notification already shown. It runs in
 * viewModelScope, and a failure such as a missing current order is only logged by its handler. The
 * merchant ID comes from the current order, so it must match the one used when scheduling.
 */
package com.cylerix.android.olo.features.main

import androidx.lifecycle.viewModelScope

import com.cylerix.android.olo.features.order.unfinished.UnfinishedOrderBroadcastReceiver

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

internal fun OrderMainViewModel.onCancelEnqueuedOrderReminder() {
    viewModelScope.launch(OnCancelEnqueuedOrderReminderExceptionHandler(CoroutineExceptionHandler)) {
        val order = getCurrentOrderUseCase.getOrderInfo()

        val merchantId = order.order.merchantId

        // These unique names must match the ones enqueued in onScheduleOrderReminderRequested, or
        // the pending work will not be found and will still run.
        unfinishedOrderReminderScheduler.workManager.cancelUniqueWork("olo-remind-abandoned-order:$merchantId")
        unfinishedOrderReminderScheduler.workManager.cancelUniqueWork("olo-discard-abandoned-order:$merchantId")
        // AlarmManager matches alarms by PendingIntent equality, so the intent is rebuilt with the
        // same context and merchantId that scheduled the alarm.
        unfinishedOrderReminderScheduler.alarmManager.cancel(
            UnfinishedOrderBroadcastReceiver.getTimeLeftNotificationPendingIntent(
                unfinishedOrderReminderScheduler.context,
                merchantId
            )
        )
        unfinishedOrderReminderScheduler.notificationPresenter.hideNotification(merchantId)

        Timber.d("Cancelled scheduled unfinished order reminder")
    }
}
