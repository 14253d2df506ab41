/*
 * Navigation actions for the delivery details flow; screens, dialogs and confirmations report back
 * through the callbacks passed in, not through return values.
 */
package com.cylerix.android.olo.features.ordertype.delivery.navigator

import com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator.ChangeDeliveryLocationResult
import java.time.ZonedDateTime

interface DeliveryDetailsNavigator {
    fun goToBag()

    fun goToMenu()

    fun goToChangeDeliveryLocation(onResult: (result: ChangeDeliveryLocationResult) -> Unit)

    /**
     * The listener's time is nullable, so callers must handle a null selection.
     */
    fun goToDeliverySchedule(merchantId: String, orderTime: ZonedDateTime, onTimeSelectedListener: (selectedTime: ZonedDateTime?) -> Unit)

    fun goToDeliveryNotes()

    fun goToDeliverySummary()

    fun showNewOrderWarning(onConfirmed: () -> Unit)

    fun showOrderTypeChangeConfirmation(onConfirmed: () -> Unit)

    fun showSkipDeliveryAddressConfirmation(skipListener: () -> Unit, useCurrentLocationListener: () -> Unit)
}
