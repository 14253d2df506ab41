/*
 * Declares merchant data access: details arrive as a Flow, while order-type details, groups and
 * the location ids valid for a point are suspending one-shot calls.
 */
package com.cylerix.mobile.domain.merchant

import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.order.OrderTypeDetails
import kotlinx.coroutines.flow.Flow

interface MerchantRepository {
    fun getMerchantDetails(merchantId: String): Flow<Merchant>
    suspend fun getOrderTypeDetails(merchantId: String, orderTypeId: String): OrderTypeDetails
    suspend fun getMerchantGroupById(id: String): MerchantGroup
    suspend fun getValidLocations(merchantId: String, geoPoint: GeoPoint): Set<String>
}
