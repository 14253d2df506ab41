// Stand-in for the FullStory SDK's InstrumentInjector, because that SDK is not served by any registry
// reachable here. Its build-time instrumentation routes some platform calls through this class; here
// each one simply makes the platform call it stands for (log, drawable lookup, WebView client).
package com.fullstory.instrumentation;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InstrumentInjector {
    private InstrumentInjector() {
    }

    /** Nothing to set up: there is no recorder. */
    public static void init(Application application, Context base) {
    }

    public static Drawable Resources_getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** Nothing to track: there is no recorder. */
    public static void trackWebView(WebView webView) {
    }

    public static int log_i(String tag, String message) {
        return Log.i(tag, message);
    }

    public static int log_w(String tag, String message) {
        return Log.w(tag, message);
    }

    public static int log_e(String tag, String message) {
        return Log.e(tag, message);
    }
}
