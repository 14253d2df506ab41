/*
 * Lets the change-location screen return the chosen result to its caller.
 */
package com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator

interface ChangeDeliveryLocationNavigator {

    fun goBackWithResult(result: ChangeDeliveryLocationResult)

}
