/*
 * Abstracts leaving the change-delivery-method screen while handing back a result.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.method.navigator

interface ChangeDeliveryMethodNavigator {
    fun goBackWithResult(result: ChangeDeliveryMethodResult)
}
