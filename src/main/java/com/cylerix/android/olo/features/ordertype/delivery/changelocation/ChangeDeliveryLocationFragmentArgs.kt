/*
 * Carries the single navigation flag that decides whether the change-location screen preloads the
 * default address, and rebuilds it from a Bundle.
 */
package com.cylerix.android.olo.features.ordertype.delivery.changelocation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeDeliveryLocationFragmentArgs(
    val loadDefaultAddress: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeDeliveryLocationFragmentArgs {
            // Sets this class's loader on the bundle before any values are read.
            bundle.setClassLoader(ChangeDeliveryLocationFragmentArgs::class.java.classLoader)
            // Falls back to loading the default address when the argument is absent
            val loadDefaultAddress: Boolean = if (bundle.containsKey("loadDefaultAddress")) {
                bundle.getBoolean("loadDefaultAddress")
            } else {
                true
            }
            return ChangeDeliveryLocationFragmentArgs(loadDefaultAddress)
        }
    }
}
