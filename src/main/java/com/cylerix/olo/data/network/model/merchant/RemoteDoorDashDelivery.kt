/*
 * Describes a delivery option for one order type, with its lead time in minutes and a minimum
 * amount as BigDecimal.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteDoorDashDelivery(
    @param:Json(name = "orderTypeId") val orderTypeId: String,
    @param:Json(name = "leadTimeMinutes") val leadTimeMinutes: Long,
    @param:Json(name = "minAmount") val minAmount: BigDecimal,
)
