package com.cylerix.analytics

/**
 * A screen to track.
 *
 * @param screenName Name of the view being displayed to the user.
 */
public open class AnalyticsScreen(
    val screenName: String
)
