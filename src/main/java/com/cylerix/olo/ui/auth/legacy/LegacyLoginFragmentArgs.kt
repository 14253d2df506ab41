/*
 * Holds the navigation arguments for the legacy login screen and reads them back from a Bundle.
 */
package com.cylerix.olo.ui.auth.legacy

import android.os.Bundle
import androidx.navigation.NavArgs

data class LegacyLoginFragmentArgs(
    val email: String? = null,
    val pollingToken: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegacyLoginFragmentArgs {
            // Set before any value is read, so the Bundle can unparcel with this class's loader.
            bundle.setClassLoader(LegacyLoginFragmentArgs::class.java.classLoader)
            // An absent email becomes null, but an absent pollingToken key throws. A pollingToken
            // key that is present but holds null still yields null.
            return LegacyLoginFragmentArgs(
                if (bundle.containsKey("email")) bundle.getString("email") else null,
                if (bundle.containsKey("pollingToken"))
                    bundle.getString("pollingToken")
                else
                    throw IllegalArgumentException("Required argument \"pollingToken\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
