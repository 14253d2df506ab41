/*
 * Turns an incoming intent into a Firebase Dynamic Link, then passes the link's URL and its last
 * path segment, as the merchant id, to the caller's callback. The lookup runs asynchronously
 * through a Firebase Task, so the callback fires later, and only when the lookup succeeds and
 * returns a link.
 */
package com.cylerix.mobile.deeplink.firebase

import android.content.Intent
import android.net.Uri
import com.fullstory.instrumentation.InstrumentInjector
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.cylerix.mobile.deeplink.DeeplinkParser

class FirebaseDynamicLinksParser(val firebaseApp: FirebaseApp) : DeeplinkParser {
    override fun onNewIntent(
        intent: Intent,
        onDeeplinkDataReady: (url: Uri, merchantId: String) -> Unit
    ) {
        // Uses the instance for the injected FirebaseApp, not the default app.
        FirebaseDynamicLinks.getInstance(firebaseApp)
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let {
                    // Extract deep_link from FDL parameters
                    val deepLink: Uri? = pendingDynamicLinkData.link
                    // The merchant id is the link's last path segment. A link with no path is
                    // ignored without calling back.
                    deepLink?.let { uri ->
                        val merchantId: String = uri.lastPathSegment ?: return@let
                        onDeeplinkDataReady(uri, merchantId)
                    }
                }
            }
            .addOnFailureListener {
                // The exception is dropped and the callback is not called; only a fixed tag and
                // message are logged.
                InstrumentInjector.log_e("FirebaseDynamicLink", "Failed")
            }
    }
}
