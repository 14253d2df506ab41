/*
 * Holds a payment account's id and vendor_id, both of them optional.
 */
package com.cylerix.olo.data.network.model.customer.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RemotePaymentAccount(
    @Json(name = "id")
    val id: String?,
    @Json(name = "vendor_id")
    val vendorId: String?
)
