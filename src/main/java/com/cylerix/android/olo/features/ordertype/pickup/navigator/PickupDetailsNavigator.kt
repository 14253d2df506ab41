/*
 * Declares every navigation step and dialog the pickup-details flow can request. Dialogs report
 * the user's choice back through the callbacks passed in.
 */
package com.cylerix.android.olo.features.ordertype.pickup.navigator

import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.merchant.Merchant
import java.time.ZonedDateTime

interface PickupDetailsNavigator {
  fun goToMenu()

  /**
   * The callback's parameter is nullable, so callers must handle a null time.
   */
  fun goToPickupSchedule(merchantId: String, orderTime: ZonedDateTime, onTimeSelected: (ZonedDateTime?) -> Unit)

  fun goToPickupSummary()

  fun goToDetails()

  fun goToBag()

  fun goToSeeMoreLocations(merchantId: String)

  /**
   * The implementation reduces availableLocations to merchant ids before passing them on.
   */
  fun goToMerchantLocationSelection(suggestedMerchantId: String, availableLocations: Set<Merchant>, userGeoPoint: GeoPoint?)

  fun showOrderTypeChangeConfirmation(onConfirmed: () -> Unit)

  fun showNewOrderWarning(onConfirmed: () -> Unit)

  fun goToPickupNotes()

  fun goToTimeNotAvailable()
}
