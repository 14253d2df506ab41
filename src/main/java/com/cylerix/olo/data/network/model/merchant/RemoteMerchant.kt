/*
 * Describes one merchant as decoded from JSON: its address and location, contact details,
 * supported order types, schedule, lead times, order limits, payment options and optional pause
 * and delivery settings. The @Json names fix the wire keys, so a Kotlin property can be renamed
 * without changing what is read, while editing a name string changes which key is parsed.
 */
package com.cylerix.olo.data.network.model.merchant

import com.cylerix.olo.data.network.model.order.RemoteOrderTypeIds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * A missing or null key for any non-nullable property makes Moshi throw, while nullable ones
 * become null. schedule alone has a default, so an absent key gives an empty list, but an explicit
 * null still gives null. Moshi has no built-in adapters for ZonedDateTime or BigDecimal, so the
 * Moshi instance must register them.
 */
@JsonClass(generateAdapter = true)
data class RemoteMerchant(
    @Json(name = "id") val id: String,
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "asapOnly") val asapOnly: Boolean,
    @Json(name = "cyleRixLoyaltyEnabled") val cyleRixLoyaltyEnabled: Boolean?,
    @Json(name = "orgName") val orgName: String,
    @Json(name = "currentTimestamp") val currentTimestamp: ZonedDateTime,
    @Json(name = "name") val name: String,
    @Json(name = "street1") val street1: String,
    @Json(name = "street2") val street2: String,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String,
    @Json(name = "zip") val zipCode: String,
    @Json(name = "addressGeometry") val addressGeometry: RemoteAddressGeometry,
    @Json(name = "phone") val phone: String,
    @Json(name = "orderTypeIds") val orderTypeIds: RemoteOrderTypeIds,
    @Json(name = "schedule") val schedule: List<RemoteSchedule>? = emptyList(),
    @Json(name = "oloPauseUntil") val pauseUntil: ZonedDateTime?,
    @Json(name = "pickupLeadTimeMinutes") val pickupLeadTimeMinutes: Long,
    @Json(name = "deliveryLeadTimeMinutes") val deliveryLeadTimeMinutes: Long,
    @Json(name = "deliveryMinAmount") val deliveryMinAmount: BigDecimal?,
    @Json(name = "maxOrderAmount") val maxOrderAmount: BigDecimal?,
    @Json(name = "giftCardPaymentEnabled") val giftCardPaymentEnabled: Boolean,
    @Json(name = "giftCardTippable") val giftCardTippable: Boolean,
    @Json(name = "pickupPayLaterEnabled") val pickupPayLaterEnabled: Boolean,
    @Json(name = "deliveryPayLaterEnabled") val deliveryPayLaterEnabled: Boolean,
    @Json(name = "allowGuestCheckout") val allowGuestCheckout: Boolean,
    @Json(name = "confirmEmailBcc") val confirmEmailBcc: String,
    @Json(name = "featuredMenuGroupId") val featuredMenuGroupId: String,
    @Json(name = "doorDashDriveDelivery") val doorDashDelivery: RemoteDoorDashDelivery?,
    @Json(name = "orderPacingEnabled") val orderPacingEnabled: Boolean?
)
