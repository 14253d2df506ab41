/*
 * Gift card balance reply: only status is required; code, detail, account number and BigDecimal
 * balance may each be null or absent.
 */
package com.cylerix.olo.data.network.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class GiftCardBalanceResponse(
    @Json(name = "code") val code: Int?,
    @Json(name = "status") val status: String,
    @Json(name = "detail") val detail: String?,
    @Json(name = "account") val cardNumber: String?,
    @Json(name = "balance") val balance: BigDecimal?
)
