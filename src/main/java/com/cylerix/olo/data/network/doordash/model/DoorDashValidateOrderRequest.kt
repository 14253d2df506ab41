/*
 * Describes the JSON body of a delivery order validation request, serialized by Moshi. Each
 * property's wire name comes from its @Json annotation: most are snake_case, but platform,
 * platformReference and pickupAddress stay camelCase. orderValueCents and tipValueCents hold whole
 * cents, so 12.50 is sent as 1250. Optional fields default to null, so callers pass only what they
 * know.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * generateAdapter makes Moshi use a generated adapter for this class. Moshi has no built-in
 * adapter for ZonedDateTime, so the Moshi instance that serializes this needs one registered for
 * pickupTime and deliveryTime. tipValueCents has no default, so callers must pass it explicitly,
 * even as null.
 */
@JsonClass(generateAdapter = true)
data class DoorDashValidateOrderRequest(
    @Json(name = "platform")
    val platform: String = "olo",

    @Json(name = "platformReference")
    val platformReference: String,

    @Json(name = "pickupAddress")
    val pickupAddress: DoorDashAddress,

    @Json(name = "pickup_phone_number")
    val pickupPhoneNumber: String,

    @Json(name = "pickup_instructions")
    val pickupInstructions: String? = null,

    @Json(name = "dropoff_address")
    val dropoffAddress: DoorDashAddress,

    @Json(name = "customer")
    val customer: DoorDashCustomer,

    @Json(name = "dropoff_instructions")
    val dropoffInstructions: String? = null,

    @Json(name = "order_value")
    val orderValueCents: Int,

    @Json(name = "tip")
    val tipValueCents: Int?,

    @Json(name = "pickup_time")
    val pickupTime: ZonedDateTime? = null,

    @Json(name = "delivery_time")
    val deliveryTime: ZonedDateTime? = null,

    @Json(name = "external_delivery_id")
    val externalDeliveryId: String? = null,

    @Json(name = "contains_alcohol")
    val containsAlcohol: Boolean? = null,

    @Json(name = "barcode_scanning_required")
    val barcodeScanningRequired: Boolean? = null,

    @Json(name = "num_items")
    val numItems: Int? = null,

    @Json(name = "external_store_id")
    val externalStoreId: String? = null,

    @Json(name = "external_business_name")
    val externalBusinessName: String? = null,

    @Json(name = "signature_required")
    val signatureRequired: Boolean? = null,
)
