/*
 * Holds one surcharge. @JsonClass makes Moshi use RemoteSurchargeJsonAdapter for it, and each of
 * the four required fields maps to the JSON key of the same name.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteSurcharge(
    @Json(name = "id")
    val id: String,

    @Json(name = "surchargeName")
    val surchargeName: String,

    @Json(name = "displayAmount")
    val displayAmount: BigDecimal,

    @Json(name = "taxable")
    val taxable: Boolean
)
