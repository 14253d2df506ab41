/*
 * Turns a navigation Bundle into typed arguments for the delivery details screen, and sets each
 * flag to false when its key is absent.
 */
package com.cylerix.android.olo.features.ordertype.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryDetailsFragmentArgs(
    val isUserAtCheckout: Boolean = false,
    val showSummary: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryDetailsFragmentArgs {
            bundle.setClassLoader(DeliveryDetailsFragmentArgs::class.java.classLoader)
            // The containsKey check makes a missing key give false explicitly, instead of
            // depending on the default that getBoolean returns.
            val isCheckout = if (bundle.containsKey("isUserAtCheckout")) {
                bundle.getBoolean("isUserAtCheckout")
            } else false

            val summaryScreen = if (bundle.containsKey("showSummary")) {
                bundle.getBoolean("showSummary")
            } else false

            return DeliveryDetailsFragmentArgs(isCheckout, summaryScreen)
        }
    }
}
