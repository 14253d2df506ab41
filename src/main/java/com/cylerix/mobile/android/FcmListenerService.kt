/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token triggers push registration, each
 * incoming message is only written to the debug log, and send failures are logged as errors. No
 * message is turned into a visible notification here.
 */
package com.cylerix.mobile.android

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cylerix.olo.domain.messaging.RegisterPushNotificationsUseCase
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import timber.log.Timber

class FcmListenerService : FirebaseMessagingService() {
    /**
     * Koin resolves this lazily, the first time onNewToken touches it. The new token is only
     * logged; run() takes no arguments, so the token is not handed to it here.
     */
    private val registerPushNotificationUseCase by inject<RegisterPushNotificationsUseCase>()
    override fun onNewToken(token: String) {
        Timber.d("Got new Token %s", token)
        // runBlocking holds the callback's thread until registration finishes, so onNewToken does
        // not return before run() completes.
        runBlocking {
            registerPushNotificationUseCase.run()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Builds a multi-line dump of every message field. The notification block is "null" for
        // data-only messages, and localization argument arrays are joined with ", ".
        Timber.d(
            "FCM message received: %s", """RemoteMessage {
                from=${message.from},
                to=${message.to},
                data=${message.data},
                collapseKey=${message.collapseKey},
                messageId=${message.messageId},
                messageType=${message.messageType},
                sentTime=${message.sentTime},
                ttl=${message.ttl},
                notification=${message.notification?.run {
                    """Notification {
                title=$title,
                titleLocalizationKey=$titleLocalizationKey,
                titleLocalizationArgs=${titleLocalizationArgs?.joinToString()},
                body=$body,
                bodyLocalizationKey=$bodyLocalizationKey,
                bodyLocalizationArgs=${bodyLocalizationArgs?.joinToString()},
                icon=$icon,
                sound=$sound,
                tag=$tag,
                color=$color,
                clickAction=$clickAction,
                link=$link
            }"""
                }}
            }
            """
        )
    }

    override fun onSendError(s: String, e: Exception) {
        Timber.e(e, "Error sending %s", s)
    }
}
