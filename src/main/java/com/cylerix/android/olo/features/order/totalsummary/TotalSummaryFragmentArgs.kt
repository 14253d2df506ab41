/*
 * Reads two optional string arguments from a Bundle into an immutable holder. A missing key leaves
 * its field null.
 */
package com.cylerix.android.olo.features.order.totalsummary

import android.os.Bundle
import androidx.navigation.NavArgs

data class TotalSummaryFragmentArgs(
    val historicalOrderId: String? = null,
    val tipAmount: String? = null
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TotalSummaryFragmentArgs {
            var __historicalOrderId: String? = null
            var __tipAmount: String? = null
            bundle.apply {
                // The class loader is set on the bundle before any value is read from it.
                classLoader = TotalSummaryFragmentArgs::class.java.classLoader
                if (containsKey("historicalOrderId")) {
                    __historicalOrderId = getString("historicalOrderId")
                }
                if (containsKey("tipAmount")) {
                    __tipAmount = getString("tipAmount")
                }
            }
            // If neither key is present, both fields are null, the same as the constructor
            // defaults.
            return TotalSummaryFragmentArgs(__historicalOrderId, __tipAmount)
        }
    }
}
