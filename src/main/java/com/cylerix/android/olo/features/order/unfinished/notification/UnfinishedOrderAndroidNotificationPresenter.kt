/*
 * Posts and removes the Android notifications that remind a user about an unfinished order, one
 * per merchant. Each show method starts from notificationBuilder, which sets the shared channel,
 * icon, colour and the tap intent that reopens ordering. Each method then adds its own text, and
 * the reminder and closing cases also add cancel and keep-ordering buttons. Every notification is
 * posted under the merchant id's hash code, so a later call for the same merchant replaces the
 * earlier one and hideNotification removes it. The channel is created in the constructor, before
 * any notification can be posted.
 */
package com.cylerix.android.olo.features.order.unfinished.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat

import com.cylerix.android.olo.features.main.OrderActivity
import com.cylerix.android.olo.features.order.unfinished.UnfinishedOrderBroadcastReceiver
import com.cylerix.android.extensions.getColorFromAttr
import com.cylerix.mobile.android.R

class UnfinishedOrderAndroidNotificationPresenter(
    private val context: Context,
    private val notificationManager: NotificationManager
) : UnfinishedOrderNotificationPresenter {

    init {
        // Every reminder is posted on the "olo-order" channel, which must exist from Android 8 on;
        // creating an existing channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "olo-order",
                    context.getString(R.string.olo_order_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    /**
     * Posts the reminder that the order is about to expire. The collapsed text and the expanded
     * BigTextStyle text are the same string, so a long location name still shows in full when
     * expanded.
     */
    override fun showUnfinishedOrderNotification(locationName: String, merchantId: String) {
        notificationBuilder(merchantId)
            .withCancelOrderAction(merchantId)
            .withKeepOrderingAction(merchantId)
            .setContentTitle(context.getString(R.string.notification_title_come_back))
            .setContentText(context.getString(R.string.your_order_is_about_to_expire, locationName))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.your_order_is_about_to_expire, locationName)))
            .setDeleteIntent(UnfinishedOrderBroadcastReceiver.getCancelOrderPendingIntent(context, merchantId))
            .build()
            .also {
                // The hash code of merchantId is the notification id, and hideNotification cancels
                // with the same id.
                notificationManager.notify(merchantId.hashCode(), it)
            }
    }
    /**
     * Same layout as the reminder, but the body carries the closing countdown; minutesRemaining is
     * inserted into the string as given.
     */
    override fun showMerchantIsAboutToCloseNotification(
        locationName: String,
        merchantId: String,
        minutesRemaining: Int
    ) {
        // As in the other show methods, dismissing the notification fires the cancel-order pending
        // intent set as the delete intent.
        notificationBuilder(merchantId)
            .withCancelOrderAction(merchantId)
            .withKeepOrderingAction(merchantId)
            .setContentTitle(context.getString(R.string.notification_title_about_to_close, locationName))
            .setContentText(context.getString(R.string.notification_body_about_to_close, minutesRemaining))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.notification_body_about_to_close, minutesRemaining)))
            .setDeleteIntent(UnfinishedOrderBroadcastReceiver.getCancelOrderPendingIntent(context, merchantId))
            .build()
            .also {
                notificationManager.notify(merchantId.hashCode(), it)
            }
    }

    /**
     * Expired orders get no action buttons. The user can only tap, which opens ordering through
     * the content intent, or dismiss, which fires the cancel-order intent.
     */
    override fun showExpiredOrderNotification(locationName: String, merchantId: String) {
        notificationBuilder(merchantId)
            .setContentTitle(context.getString(R.string.notification_title_expired))
            .setContentText(context.getString(R.string.notification_body_expired, locationName))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.notification_body_expired, locationName)))
            .setDeleteIntent(UnfinishedOrderBroadcastReceiver.getCancelOrderPendingIntent(context, merchantId))
            .build()
            .also {
                notificationManager.notify(merchantId.hashCode(), it)
            }
    }

    /**
     * Removes whichever of the three notifications is shown for this merchant, since all of them
     * share one id.
     */
    override fun hideNotification(merchantId: String) {
        notificationManager.cancel(merchantId.hashCode())
    }

    /**
     * Common base for all three notifications, and the channel id must match the one created in
     * init. Auto-cancel removes the notification on tap, and setOnlyAlertOnce keeps a replacement
     * posted under the same id from vibrating again.
     */
    private fun notificationBuilder(merchantId: String): NotificationCompat.Builder {
        val continueOrderPendingIntent = OrderActivity.getKeepOrderingPendingIntent(context, merchantId)
        return NotificationCompat.Builder(context, "olo-order")
            .setSmallIcon(R.drawable.vector_cylerix_logo)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setColor(context.getColorFromAttr(R.attr.colorPrimary))
            .setContentIntent(continueOrderPendingIntent)
            .setOnlyAlertOnce(true)
    }

    /**
     * Adds the cancel button with its label coloured by colorError. The ContextThemeWrapper
     * applies the Olo style, so that attribute resolves from that theme whatever theme context
     * carries.
     */
    private fun NotificationCompat.Builder.withCancelOrderAction(merchantId: String) = apply {
        val colorContext = ContextThemeWrapper(context, R.style.CyleRixTheme_Olo)

        val addResources = SpannableStringBuilder()
        val errorColor = colorContext.getColorFromAttr(R.attr.colorError)
        val errorSpan = ForegroundColorSpan(errorColor)
        // The label is appended to an empty builder, so this start is 0 and the span covers the
        // whole label.
        val orderSizeLength = addResources.length
        addResources.append(
            context.getString(R.string.notification_action_cancel_order)
        )
        addResources.setSpan(
            errorSpan,
            orderSizeLength,
            addResources.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The spanned label is copied into an immutable SpannedString before it is handed to the
        // action.
        addAction(
            R.drawable.vector_cylerix_logo,
            SpannedString(addResources),
            UnfinishedOrderBroadcastReceiver.getCancelOrderPendingIntent(context, merchantId)
        )
    }

    /**
     * Adds the keep-ordering button, which uses the same pending intent as a tap on the
     * notification body.
     */
    private fun NotificationCompat.Builder.withKeepOrderingAction(merchantId: String) = apply {
        val pendingIntent = OrderActivity.getKeepOrderingPendingIntent(context, merchantId)
        addAction(R.drawable.vector_cylerix_logo, context.getString(R.string.notification_action_keep_ordering), pendingIntent)
    }
}
