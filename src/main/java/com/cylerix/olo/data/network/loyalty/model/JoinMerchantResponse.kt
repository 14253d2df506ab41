/*
 * Models the loyalty record returned after joining a merchant. Only available_spots and
 * customer_id are required. Every other property may be null or absent. deals and rewards, keyed
 * by string, default to empty maps when their key is missing.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * generateAdapter = true pairs this class with JoinMerchantResponseJsonAdapter, which Moshi finds
 * by the class name plus "JsonAdapter".
 */
@JsonClass(generateAdapter = true)
data class JoinMerchantResponse(

    @param:Json(name = "phone")
    val phone: String?,

    @param:Json(name = "has_loyalty")
    val hasLoyalty: Boolean?,

    @param:Json(name = "bday_day")
    val bdayDay: Any?,

    @param:Json(name = "bday_month")
    val bdayMonth: Any?,

    @param:Json(name = "cards")
    val cards: List<String>?,

    @param:Json(name = "available_spots")
    val availableSpots: BigDecimal,

    @param:Json(name = "full_name")
    val fullName: String?,

    @param:Json(name = "birthdate")
    val birthdate: Any?,

    @param:Json(name = "total_checkins")
    val totalCheckins: Int?,

    @param:Json(name = "deals")
    val deals: Map<String, RemoteDeal> = emptyMap(),

    @param:Json(name = "rewards")
    val rewards: Map<String, RemoteReward> = emptyMap(),

    @param:Json(name = "bday_year")
    val bdayYear: String?,

    @param:Json(name = "joined")
    val joined: Int?,

    @param:Json(name = "email")
    val email: String?,

    @param:Json(name = "customer_id")
    val customerId: String,

    @param:Json(name = "total_spend")
    val totalSpend: String?,
)
