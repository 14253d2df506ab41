/*
 * Writes analytics events and screen views to the Android debug log under the "Analytics" tag
 * instead of sending them anywhere. One mutable flag, changed through setTrackingEnabled, controls
 * both trackEvent and trackScreen.
 */
package com.cylerix.olo.domain.analytics

import android.annotation.SuppressLint
import android.util.Log
import com.cylerix.analytics.AnalyticsEvent
import com.cylerix.analytics.AnalyticsScreen
import com.cylerix.analytics.AnalyticsTracker

@SuppressLint("LogNotTimber")
class LogcatAnalyticsTracker : AnalyticsTracker {
    /**
     * Starts true, so every event and screen is logged until setTrackingEnabled(false) is called.
     */
    private var trackingEnabled = true

    override fun setTrackingEnabled(trackingEnabled: Boolean) {
        this.trackingEnabled = trackingEnabled
    }

    override fun trackEvent(event: AnalyticsEvent) {
        if (trackingEnabled) {
            Log.d(TAG, "Event ${event.name} ${event.params}")
        }
    }

    override fun trackScreen(screen: AnalyticsScreen) {
        if (trackingEnabled) {
            Log.d(TAG, "Screen ${screen.screenName}")
        }
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
