/*
 * Immutable state for the pickup-location screen: the selected merchant, all merchants, two
 * visibility flags, a camera-animation flag and an Int helper-text resource.
 */
package com.cylerix.android.olo.features.ordertype.pickup.location

import com.cylerix.mobile.domain.merchant.Merchant

data class UseThisPickupLocationViewModel(
  val selectedMerchant: Merchant,
  val allLocationsVisible: Boolean,
  val allLocationsButtonVisible: Boolean,
  val allMerchants: List<Merchant>,
  val animateCamera: Boolean,
  val helperTextRes: Int
)
