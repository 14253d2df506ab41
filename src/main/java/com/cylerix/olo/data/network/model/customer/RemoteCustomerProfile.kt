/*
 * Holds a customer profile as the network layer receives it: saved cards and addresses default to
 * empty lists, and the birth date parts are separate nullable numbers that its generated adapter
 * fills in after construction.
 */
package com.cylerix.olo.data.network.model.customer

import com.cylerix.olo.data.network.model.address.RemoteAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class RemoteCustomerProfile(
    @Json(name = "email") val email: String,
    @Json(name = "full_name") val fullName: String,
    @Json(name = "developer_mode") val engineeringOptionsEnabled: Boolean,
    @Json(name = "pin") val pin: String?,
    @Json(name = "zip_code") val zipCode: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "cards") val cards: List<Card> = emptyList(),
    @Json(name = "addresses") val addresses: List<RemoteAddress> = emptyList()
) {
    /**
     * These sit outside the constructor, so they start null and are set only when the JSON carries
     * them.
     */
    @Json(name = "birth_day")
    var birthDay: Int? = null
    @Json(name = "birth_month")
    var birthMonth: Int? = null
    @Json(name = "birth_year")
    var birthYear: Int? = null

    @JsonClass(generateAdapter = true)
    class Card(
            @Json(name = "code") val code: String,
            @Json(name = "token") val token: String,
            @Json(name = "status") val status: String
    )
}
