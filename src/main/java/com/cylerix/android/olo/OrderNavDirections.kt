/*
 * Defines directions for the goToTotalSummary action, which pack both optional string arguments
 * into a Bundle under fixed keys that the destination must read back.
 */
package com.cylerix.android.olo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cylerix.mobile.android.R

object OrderNavDirections {
    data class GoToTotalSummary(
        val historicalOrderId: String? = null,
        val tipAmount: String? = null
    ) : NavDirections {
        override fun getActionId() = R.id.goToTotalSummary

        override fun getArguments() =
            Bundle().apply {
                // A null value is still stored, so the key is always present.
                putString("historicalOrderId", this@GoToTotalSummary.historicalOrderId)
                putString("tipAmount", this@GoToTotalSummary.tipAmount)
            }
    }
}
