/*
 * Holds the splash screen's navigation arguments and rebuilds them from a Bundle, where merchantId
 * is required and startedFromConsumerApp is optional.
 */
package com.cylerix.android.olo.features.splash

import android.os.Bundle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
    val merchantId: String,
    val startedFromConsumerApp: Boolean
) : NavArgs {

    companion object {
        @Suppress("MaxLineLength")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            // Gives the Bundle this class's loader before any key is read.
            bundle.setClassLoader(SplashFragmentArgs::class.java.classLoader)
            val __merchantId: String?
            if (bundle.containsKey("merchantId")) {
                __merchantId = bundle.getString("merchantId")
                // A key that is present but holds null is rejected like a missing one, so
                // merchantId is never null.
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            // A missing key falls back to false, so the flag is true only when the caller stored
            // true.
            val __startedFromConsumerApp: Boolean = if (bundle.containsKey("startedFromConsumerApp")) {
                bundle.getBoolean("startedFromConsumerApp")
            } else {
                false
            }
            return SplashFragmentArgs(__merchantId, __startedFromConsumerApp)
        }
    }
}
