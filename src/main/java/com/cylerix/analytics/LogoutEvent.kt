/*
 * One shared logout event, which carries no parameters.
 */
package com.cylerix.analytics

object LogoutEvent : AnalyticsEvent("logout", emptyMap())
