/*
 * Implements the navigator on a NavController: it passes the result to setNavigationResult under a
 * fixed key, then leaves the screen.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator

import androidx.navigation.NavController
import com.cylerix.android.extensions.setNavigationResult

class ChangeDeliveryMethodNavigatorImpl(
    private val navController: NavController
) : ChangeDeliveryMethodNavigator {

    override fun goBackWithResult(result: ChangeDeliveryMethodResult) {
        // Whatever code reads this result must use the same key string.
        navController.setNavigationResult(
            "KEY_CHANGE_DELIVERY_METHOD_RESULT",
            result
        )
        // The result is set before popping, not after.
        navController.popBackStack()
    }
}
