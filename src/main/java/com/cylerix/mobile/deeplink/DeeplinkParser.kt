/*
 * Contract for reading deeplink data from an incoming intent and reporting it as a Uri and String.
 */
package com.cylerix.mobile.deeplink

import android.content.Intent
import android.net.Uri

interface DeeplinkParser {
    fun onNewIntent(intent: Intent, onDeeplinkDataReady: (Uri, String) -> Unit)
}
