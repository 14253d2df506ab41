/*
 * Holds the two navigation arguments for the pickup details screen, read from a Bundle. A key that
 * is missing gives false, the same as the no-argument constructor.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import android.os.Bundle
import androidx.navigation.NavArgs

data class PickupDetailsFragmentArgs(
    val isUserAtCheckout: Boolean,
    val showSummary: Boolean
) : NavArgs {

    constructor(): this(
        isUserAtCheckout = false,
        showSummary = false
    )

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupDetailsFragmentArgs {
            bundle.setClassLoader(PickupDetailsFragmentArgs::class.java.classLoader)
            val __isUserAtCheckout : Boolean
            // The key check makes an absent entry fall back to false rather than relying on
            // getBoolean's default.
            if (bundle.containsKey("isUserAtCheckout")) {
                __isUserAtCheckout = bundle.getBoolean("isUserAtCheckout")
            } else {
__isUserAtCheckout = false
            }
            val __showSummary : Boolean
            if (bundle.containsKey("showSummary")) {
                __showSummary = bundle.getBoolean("showSummary")
            } else {
__showSummary = false
            }
            return PickupDetailsFragmentArgs(__isUserAtCheckout, __showSummary)
        }
    }

}
