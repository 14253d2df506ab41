package com.cylerix.analytics

/**
 * A tracker that feeds analytics events to all specified AnalyticsTrackers.
 *
 * @param trackers The list of AnalyticTrackers to feed events.
 */
class CompositeAnalyticsTracker(private vararg val trackers: AnalyticsTracker) : AnalyticsTracker {
    override fun trackEvent(event: AnalyticsEvent) {
        // Trackers run in constructor order; an exception from one stops the rest. With no
        // trackers every call does nothing.
        trackers.forEach { it.trackEvent(event) }
    }

    override fun trackScreen(screen: AnalyticsScreen) {
        trackers.forEach { it.trackScreen(screen) }
    }

    override fun setTrackingEnabled(isEnabled: Boolean) {
        trackers.forEach { it.setTrackingEnabled(isEnabled) }
    }
}
