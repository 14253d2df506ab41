package com.cylerix.olo.data.network.model.order.complete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The wire key for cyleRixCustomerId is "cyleRixCustomerID". Renaming the property leaves the JSON
 * name unchanged.
 */
@JsonClass(generateAdapter = true)
data class RemoteCustomerInfo(
    @Json(name = "cyleRixCustomerID")
    val cyleRixCustomerId: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "phoneNo")
    val phoneNo: String?,
)
