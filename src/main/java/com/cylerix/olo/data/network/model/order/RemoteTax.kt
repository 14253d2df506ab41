/*
 * Holds one named tax amount. The JSON key taxName fills the property name, and both fields are
 * required.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class RemoteTax(
    @Json(name = "taxName")
    val name: String,

    @Json(name = "displayAmount")
    val displayAmount: BigDecimal,
)
