package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Defines a single shared login_forgot_password_resend analytics event with no properties.
 */
object LoginForgotPasswordResendClicked : AnalyticsEvent("login_forgot_password_resend", emptyMap())
