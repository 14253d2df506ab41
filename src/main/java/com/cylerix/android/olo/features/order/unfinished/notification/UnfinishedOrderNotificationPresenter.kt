/*
 * Declares the notification operations for unfinished orders; each is keyed by merchantId, and
 * hideNotification removes whatever the show calls posted for it.
 */
package com.cylerix.android.olo.features.order.unfinished.notification

interface UnfinishedOrderNotificationPresenter {
    fun showUnfinishedOrderNotification(locationName: String, merchantId: String)
    fun showMerchantIsAboutToCloseNotification(locationName: String, merchantId: String, minutesRemaining: Int)
    fun showExpiredOrderNotification(locationName: String, merchantId: String)
    fun hideNotification(merchantId: String)
}
