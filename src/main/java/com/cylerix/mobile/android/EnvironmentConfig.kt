package com.cylerix.mobile.android

/**
 * Declares how to switch the backend environment, read its endpoints, and toggle the analytics and
 * engineering options.
 */
interface EnvironmentConfig {
    fun changeEnvironment(newEnvironment: EnvironmentType)
    var analyticsEnabled: Boolean
    val currentEnvironment: EnvironmentType
    val endpoints: Endpoints
    var engineeringOptionsEnabled: Boolean
    val needsReboot: Boolean
}
