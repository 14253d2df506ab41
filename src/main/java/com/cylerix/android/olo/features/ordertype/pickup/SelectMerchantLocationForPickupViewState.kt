/*
 * Holds the locations the picker shows; the view model has already filtered them to pickup ones.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import com.cylerix.mobile.domain.merchant.Merchant

data class SelectMerchantLocationForPickupViewState(
    val allMerchants: List<Merchant>
)
