/*
 * Adapts a merchant and a LocationSelectionViewModel into a suspend callable that yields the
 * merchant's pickup view state for the location list.
 */
package com.cylerix.android.olo.features.locations.list.viewmodel

import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.merchant.Merchant
import kotlinx.coroutines.CoroutineScope

class PickupOrderTypeLambda(val merchant: Merchant,
                            val model: LocationSelectionViewModel,
                            val scope: CoroutineScope, private val userGeoPoint: GeoPoint?) {

    /**
     * Each call asks the model again, and nothing is cached.
     */
    suspend operator fun invoke() = model.createPickupOrderTypeViewStateForList(merchant)
}
