package com.cylerix.analytics

/**
 * An object to track analytics for a specific platform.
 */
interface AnalyticsTracker {
    /**
     * Call to track a screen.
     */
    fun trackScreen(screen: AnalyticsScreen)

    /**
     * Call to track an event.
     */
    fun trackEvent(event: AnalyticsEvent)

    /**
     * Call to enable or disable a tracker.
     */
    fun setTrackingEnabled(isEnabled: Boolean)
}
