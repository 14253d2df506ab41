package com.cylerix.android.olo.features.buyegiftcard

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class OloWebViewClient : WebViewClient() {
    var onErrorListener: (() -> Unit)? = null
    var onOpenReturnUrlListener: (() -> Unit)? = null
    var baseHost: String? = null
    var returnUrl: String? = null
    /**
     * Fires only when the main page fails to load, not for subresource failures.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        if (request?.isForMainFrame == true) onErrorListener?.invoke()
        super.onReceivedError(view, request, e)
    }

    // Hitting the return URL or leaving the base host is reported to the listener instead of being loaded normally.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false still lets the WebView load the URL; the listener is only notified.
        return if(returnUrl != null && request?.url?.toString() == returnUrl) {
            onOpenReturnUrlListener?.invoke()
            false
        } else {
            // A URL without a host, or a missing request, also counts as leaving.
            if(baseHost != null && request?.url?.host != baseHost) {
                onOpenReturnUrlListener?.invoke()
                false
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
