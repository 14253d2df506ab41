/*
 * Describes one saved payment card from the server, with each property bound to its snake_case
 * JSON key through @Json.
 */
package com.cylerix.olo.data.network.model.customer.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The non-null properties match the seven keys that RemoteCustomerPaymentInfoJsonAdapter rejects
 * when missing or null.
 */
@JsonClass(generateAdapter = true)
class RemoteCustomerPaymentInfo(
    @Json(name = "id")
    val id: Int,
    @Json(name = "cc_type")
    val ccType: String,
    @Json(name = "vendor_id")
    val vendorId: String?,
    @Json(name = "is_default")
    val isDefault: Boolean,
    @Json(name = "address")
    val billingAddress: RemoteBillingAddress,
    @Json(name = "address_id")
    val addressId: Int?,
    @Json(name = "cc_last_four")
    val ccLastFour: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "account")
    val account: RemotePaymentAccount?,
    @Json(name = "cc_expiration")
    val ccExpiration: String,
    @Json(name = "vendor")
    val vendor: String
)
