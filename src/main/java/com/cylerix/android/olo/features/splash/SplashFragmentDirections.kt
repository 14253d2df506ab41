/*
 * Builds the navigation action from the splash screen to location selection, packing its five
 * values into a Bundle under keys that match the property names.
 */
package com.cylerix.android.olo.features.splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cylerix.mobile.android.R

class SplashFragmentDirections private constructor() {
    data class GoToLocationSelection(
        val isStartedFromConsumerApp: Boolean,
        val isOrderNow: Boolean,
        val merchantId: String,
        val deliveryAvailable: Boolean,
        val pickupAvailable: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.goToLocationSelection

        @Suppress("MaxLineLength")
        override fun getArguments(): Bundle
            {
                // A new Bundle is built on every call, so changing it does not affect this object.
                val result = Bundle()
                result.putBoolean("isStartedFromConsumerApp", this.isStartedFromConsumerApp)
                result.putBoolean("isOrderNow", this.isOrderNow)
                result.putString("merchantId", this.merchantId)
                result.putBoolean("deliveryAvailable", this.deliveryAvailable)
                result.putBoolean("pickupAvailable", this.pickupAvailable)
                return result
            }
    }
}
