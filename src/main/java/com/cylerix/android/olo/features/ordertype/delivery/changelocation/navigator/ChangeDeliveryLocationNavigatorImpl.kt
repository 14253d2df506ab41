/*
 * Delivers a change-location result to the caller through the NavController, then closes the
 * screen.
 */
package com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator

import androidx.navigation.NavController
import com.cylerix.android.extensions.setNavigationResult

class ChangeDeliveryLocationNavigatorImpl(
        private val navController : NavController
) : ChangeDeliveryLocationNavigator {

    override fun goBackWithResult(result: ChangeDeliveryLocationResult) {
        // This key must equal the one DeliveryDetailsNavigatorImpl listens on.
        navController.setNavigationResult("KEY_CHANGE_DELIVERY_LOCATION_RESULT", result)
        navController.popBackStack()
    }

}
