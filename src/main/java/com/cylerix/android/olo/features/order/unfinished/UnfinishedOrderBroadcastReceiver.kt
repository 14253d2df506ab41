/*
 * Handles the two broadcasts that the unfinished-order notifications send back to the app, each
 * carrying a "merchantId" extra. A cancel broadcast hides that merchant's notification and cancels
 * the current order. A notification broadcast loads the merchant and the current order, works out
 * the time left to place it, and either expires the order or shows a closing-soon notification.
 * The companion builds the PendingIntents that deliver both broadcasts. The suspending work runs
 * on an injected application coroutine scope, so onReceive returns before it finishes.
 */
package com.cylerix.android.olo.features.order.unfinished

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cylerix.android.olo.di.ThreadingQualifiers
import com.cylerix.android.olo.features.order.unfinished.notification.UnfinishedOrderNotificationPresenter
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.CancelOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.ExpireOrderUseCase
import com.cylerix.mobile.domain.usecase.order.time.GetTimeLeftToPlaceOrderUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Its dependencies come lazily from Koin, because the system creates the receiver itself and
 * nothing can be passed to its constructor.
 */
class UnfinishedOrderBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val merchantRepository: MerchantRepository by inject()
    private val expireOrderUseCase: ExpireOrderUseCase by inject()
    private val cancelOrderUseCase: CancelOrderUseCase by inject()
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase by inject()
    private val getTimeLeftToPlaceOrderUseCase: GetTimeLeftToPlaceOrderUseCase by inject()
    private val notificationPresenter: UnfinishedOrderNotificationPresenter by inject()
    /**
     * The application-wide scope is used because onReceive returns at once and the launched work
     * has to outlive it.
     */
    private val coroutineScope by inject<CoroutineScope>(ThreadingQualifiers.applicationCoroutineScope)
    /**
     * Passed to every launch below, so uncaught failures in the use cases are logged as warnings.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.w(exception, "Error when handling broadcast action")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Both actions need the merchant, so a broadcast without the extra is dropped before the
        // action is even checked.
        val merchantId = intent.getStringExtra("merchantId") ?: run {
            Timber.w("Received Intent, but no merchantId was supplied")
            return
        }

        when (intent.action) {
            ACTION_CANCEL -> {
                Timber.i("Cancelling order")
                // The notification is hidden synchronously, before the cancel runs in the
                // background.
                notificationPresenter.hideNotification(merchantId)
                coroutineScope.launch(exceptionHandler) {
                    cancelOrderUseCase.run()
                }
            }

            ACTION_NOTIFICATION -> {
                coroutineScope.launch(exceptionHandler) {
                    // Only the first value the merchant-details flow emits is used.
                    val merchant = merchantRepository.getMerchantDetails(merchantId).first()
                    val currentOrderInfo = getCurrentOrderUseCase.getOrderInfo()
                    val timeLeftToPlaceOrder = getTimeLeftToPlaceOrderUseCase.getTimeLeftToPlaceOrder(
                        merchant = merchant,
                        orderTime = currentOrderInfo.orderDateTime,
                        orderType = currentOrderInfo.orderType
                    )
                    // A result of 0 or -3 expires the order, while 5 shows the closing-soon
                    // notification and passes 5 as minutesRemaining.
                    if (timeLeftToPlaceOrder <= 0) {
                        val merchantName = merchant.displayLocationName
                        Timber.i("Expiring order")
                        // This launches on the application scope rather than on the current
                        // coroutine, so the expiry runs as a separate coroutine with its own
                        // handler.
                        coroutineScope.launch(exceptionHandler) {
                            expireOrderUseCase.run()
                            // The expired notification is shown only after
                            // expireOrderUseCase.run() returns without throwing.
                            notificationPresenter.showExpiredOrderNotification(merchantName, merchantId)
                        }
                    } else {
                        Timber.d("Showing closing Soon notification, timeLeft = $timeLeftToPlaceOrder")
                        notificationPresenter.showMerchantIsAboutToCloseNotification(
                            locationName = merchant.displayLocationName,
                            merchantId = merchantId,
                            minutesRemaining = timeLeftToPlaceOrder
                        )
                    }
                }
            }

            else -> Timber.w("Unknown action")
        }
    }

    companion object {

        private const val ACTION_CANCEL = "com.cylerix.olo.CANCEL"
        private const val ACTION_NOTIFICATION = "com.cylerix.olo.NOTIFICATION"

        /**
         * The cancel and time-left intents use different actions, so onReceive can tell which of
         * the two broadcasts arrived.
         */
        @JvmStatic
        fun getCancelOrderPendingIntent(context: Context, merchantId: String): PendingIntent {
            val intent = Intent(context, UnfinishedOrderBroadcastReceiver::class.java).apply {
                action = ACTION_CANCEL
                putExtra("merchantId", merchantId)
            }
            // Request code 2 keeps this PendingIntent separate from the time-left one, which uses
            // request code 1. Immutable, as Android 12 and later require a mutability flag.
            return PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        /**
         * With FLAG_UPDATE_CURRENT, a second call for the same action and request code reuses the
         * existing PendingIntent and replaces its merchantId extra.
         */
        @JvmStatic
        fun getTimeLeftNotificationPendingIntent(context: Context, merchantId: String): PendingIntent {
            val intent = Intent(context, UnfinishedOrderBroadcastReceiver::class.java).apply {
                action = ACTION_NOTIFICATION
                putExtra("merchantId", merchantId)
            }
            return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
