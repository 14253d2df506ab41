/*
 * Passes each intent to every wrapped parser in constructor order, all sharing one callback.
 * Several parsers can therefore report data for the same intent.
 */
package com.cylerix.mobile.deeplink

import android.content.Intent
import android.net.Uri

class CompositeDeeplinkParser(vararg val deeplinkParsers: DeeplinkParser) : DeeplinkParser {
    override fun onNewIntent(intent: Intent, onDeeplinkDataReady: (Uri, String) -> Unit) {
        deeplinkParsers.forEach { deeplinkParser ->
            deeplinkParser.onNewIntent(intent, onDeeplinkDataReady)
        }
    }
}
