package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for Customer API responses
 *
 * @param sessionId An ID identifying User Session
 * @param sessionSecret Secret of the User Session
 * @param customerId ID of the customer
 * @param email Email of the customer
 */
@JsonClass(generateAdapter = true)
open class RemoteCustomer(
    @Json(name = "session_id") val sessionId: String,
    @Json(name = "session_secret") val sessionSecret: String,
    @Json(name = "customer_id") val customerId: String,
    @Json(name = "email") val email: String,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "developer_mode") val engineeringOptionsEnabled: Boolean,
    @Json(name = "log_exceptions") val logExceptions: Int?,
    @Json(name = "pin") val pin: String?,
    @Json(name = "zip_code") val zipCode: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "cards") val cards: List<RemoteCard> = emptyList(),
    @Json(name = "is_password_set") val isPasswordSet: Boolean?
) {
    /**
     * These body properties are not constructor parameters; each stays null unless its key is
     * present in the JSON.
     */
    @Json(name = "birth_day")
    var birthDay: Int? = null

    @Json(name = "birth_month")
    var birthMonth: Int? = null

    @Json(name = "birth_year")
    var birthYear: Int? = null

    /**
     * cardToken and cardCode sit apart from the cards list and carry no link to it here.
     */
    @Json(name = "card_token")
    var cardToken: String? = null

    @Json(name = "card_code")
    var cardCode: Int? = null

    /**
     * All three card fields are non-null, so a card missing any of them fails the whole parse.
     */
    @JsonClass(generateAdapter = true)
    class RemoteCard(
        @Json(name = "code") val code: String,
        @Json(name = "token") val token: String,
        @Json(name = "status") val status : String
    )
}
