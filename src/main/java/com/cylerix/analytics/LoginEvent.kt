/*
 * Login event that records the sign-in method under "source".
 */
package com.cylerix.analytics

class LoginEvent(method: String) : AnalyticsEvent("login", mapOf("source" to method))
