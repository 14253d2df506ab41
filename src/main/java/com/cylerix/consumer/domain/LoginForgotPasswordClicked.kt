package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Defines a single shared login_forgot_password analytics event with no properties.
 */
object LoginForgotPasswordClicked : AnalyticsEvent("login_forgot_password", emptyMap())
