/*
 * Stores the chosen backend environment and the analytics and engineering switches in
 * SharedPreferences, and maps that environment to its set of service URLs. changeEnvironment
 * writes the environment's name, currentEnvironment reads it back on every access, and endpoints
 * selects its URL set from that value, so endpoints follow a change at once.
 * initialEnvironmentType keeps the value read at construction, and needsReboot compares the two.
 * Setting analyticsEnabled informs the AnalyticsTracker before storing the flag.
 */
package com.cylerix.mobile.android

import android.content.SharedPreferences
import com.cylerix.analytics.AnalyticsTracker

class EnvironmentConfigImpl(
    private val sharedPreferences: SharedPreferences,
    private val analyticsTracker: AnalyticsTracker,
) : EnvironmentConfig {
    // Environment the app was started with; a later change only takes effect after a restart
    private val initialEnvironmentType: EnvironmentType =
        EnvironmentType.valueOf(
            sharedPreferences.getString(
                KEY_ENVIRONMENT_TYPE,
                DEFAULT_ENVIRONMENT,
            )!!,
        )

    companion object {
        private const val KEY_ANALYTICS_ENABLED = "analytics_enabled"
        private const val KEY_ENGINEERING_OPTIONS_ENABLED = "engineering_options_enabled"
        private const val KEY_ENVIRONMENT_TYPE = "environment_type"

        // Until one is chosen in the engineering options: PRODUCTION, or the one named by the
        // system property cylerix.environment (the start command and tests name LOCAL).
        private val DEFAULT_ENVIRONMENT: String
            get() = System.getProperty("cylerix.environment", EnvironmentType.PRODUCTION.name)

        // This is the base set for the QA environments; QA5, QA7 and QA8 copy it and change only
        // oloBaseUrl.
        private val QA4_URLS =
            Endpoints(
                oloBaseUrl = "http://restaurantpos-qa.example:8084/socaolo/",
                deliveryUrl = "https://delivery-service-staging.qa.example",
                mobileBackendUrl = "https://qa-mobile.example",
                giftCardBackendUrl = "http://giftapi-staging.example:8080",
                vtsUrl = "https://qa-virtual-terminal.example",
                eGiftCardsBaseUrl = "https://qa-egiftcards.example",
            )

        private val QA5_URLS =
            QA4_URLS.copy(
                oloBaseUrl = "http://restaurantpos-qa.example:8085/socaolo/",
            )

        private val QA7_URLS =
            QA4_URLS.copy(
                oloBaseUrl = "http://restaurantpos-qa.example:8087/socaolo/",
            )

        private val QA8_URLS =
            QA4_URLS.copy(
                oloBaseUrl = "http://restaurantpos-qa.example:8088/socaolo/",
            )

        private val PRODUCTION_URLS =
            Endpoints(
                oloBaseUrl = "https://restaurantapi.example/socaolo-v1/",
                deliveryUrl = "https://delivery-service-prod.us-east-1.prod.example",
                mobileBackendUrl = "https://mobile.example",
                giftCardBackendUrl = "https://giftapi.example",
                vtsUrl = "https://virtual-terminal.example",
                eGiftCardsBaseUrl = "https://egiftcards.example",
            )

        // Stand-in backend (stubs/server): every service on one local port, from the system
        // property cylerix.stubserver.port (default 8089), read when the endpoints are asked for.
        private val LOCAL_URLS: Endpoints
            get() = "http://localhost:${System.getProperty("cylerix.stubserver.port", "8089")}".let { base ->
                Endpoints(
                    oloBaseUrl = "$base/olo/",
                    deliveryUrl = base,
                    mobileBackendUrl = base,
                    giftCardBackendUrl = base,
                    vtsUrl = base,
                    eGiftCardsBaseUrl = "$base/egiftcards",
                )
            }
    }

    override fun changeEnvironment(newEnvironment: EnvironmentType) {
        // The enum does not override toString, so this stores the constant's name, which valueOf
        // in currentEnvironment parses back.
        sharedPreferences.edit().putString(KEY_ENVIRONMENT_TYPE, newEnvironment.toString()).apply()
    }

    /**
     * Defaults to true when the flag was never set; the getter reads only the stored flag, never
     * the tracker.
     */
    override var analyticsEnabled: Boolean
        get() = sharedPreferences.getBoolean(KEY_ANALYTICS_ENABLED, true)
        set(value) {
            analyticsTracker.setTrackingEnabled(value)
            sharedPreferences.edit().putBoolean(KEY_ANALYTICS_ENABLED, value).apply()
        }

    override val currentEnvironment: EnvironmentType
        get() {
            // The value is read on every access and not cached, so a changeEnvironment call shows
            // here right away.
            val environmentName =
                sharedPreferences.getString(
                    KEY_ENVIRONMENT_TYPE,
                    DEFAULT_ENVIRONMENT,
                )!!
            return EnvironmentType.valueOf(environmentName)
        }

    override val endpoints: Endpoints
        get() =
            when (currentEnvironment) {
                EnvironmentType.QA4 -> QA4_URLS
                EnvironmentType.QA5 -> QA5_URLS
                EnvironmentType.QA7 -> QA7_URLS
                EnvironmentType.QA8 -> QA8_URLS
                EnvironmentType.PRODUCTION -> PRODUCTION_URLS
                // LOCAL_URLS is a getter, so each call builds a new Endpoints and rereads the port
                // property.
                EnvironmentType.LOCAL -> LOCAL_URLS
            }

    /**
     * Defaults to false; unlike analyticsEnabled, the setter changes nothing but the stored
     * preference.
     */
    override var engineeringOptionsEnabled: Boolean
        get() = sharedPreferences.getBoolean(KEY_ENGINEERING_OPTIONS_ENABLED, false)
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_ENGINEERING_OPTIONS_ENABLED, value).apply()
        }

    /**
     * For example, starting in PRODUCTION and calling changeEnvironment(QA4) makes this true, and
     * switching back to PRODUCTION makes it false again.
     */
    override val needsReboot: Boolean
        get() = initialEnvironmentType != currentEnvironment
}
