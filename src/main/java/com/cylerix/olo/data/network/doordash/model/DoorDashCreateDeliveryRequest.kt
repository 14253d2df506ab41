/*
 * Describes the JSON body for asking DoorDash to create a delivery, as one immutable value that
 * Moshi's generated adapter writes under the snake_case keys given by the Json names. Callers must
 * supply the pickup, dropoff, customer, business, item-count and contactless fields, and leave the
 * many optional flags at null unless they apply.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Money fields are whole cents, so a 12.50 order is sent as 1250 and a 2.00 tip as 200. The two
 * ZonedDateTime fields need a ZonedDateTime adapter registered on the Moshi instance. Because
 * items and deliveryMetadata are declared as Any, they are written according to their runtime
 * types.
 */
@JsonClass(generateAdapter = true)
data class DoorDashCreateDeliveryRequest(
  @Json(name = "platform") val platform: String = "olo",
  @Json(name = "platform_reference") val platformReference: String,
  @Json(name = "pickup_address") val pickupAddress: DoorDashAddress,
  @Json(name = "pickup_phone_number") val pickupPhoneNumber: String,
  @Json(name = "dropoff_address") val dropoffAddress: DoorDashAddress,
  @Json(name = "customer") val customer: DoorDashCustomer,
  @Json(name = "order_value") val orderValueCents: Int, // In cents!
  @Json(name = "pickup_time") val pickupTime: ZonedDateTime?, // Optional
  @Json(name = "delivery_time") val deliveryTime: ZonedDateTime?, // Optional
  @Json(name = "items") val items: List<Any>? = null,
  @Json(name = "team_lift_required") val teamLiftRequired: Boolean? = null,
  @Json(name = "barcode_scanning_required") val barcodeScanningRequired: Boolean? = null,
  @Json(name = "pickup_business_name") val pickupBusinessName: String,
  @Json(name = "pickup_instructions") val pickupInstructions: String? = null,
  @Json(name = "dropoff_instructions") val dropoffInstructions: String? = null,
  @Json(name = "order_volume") val orderVolume: Int? = null,
  @Json(name = "tip") val tipValueCents: Int?, // In cents
  @Json(name = "external_delivery_id") val externalDeliveryId: String? = null,
  @Json(name = "driver_reference_tag") val driverReferenceTag: String? = null,
  @Json(name = "external_business_name") val externalBusinessName: String,
  @Json(name = "external_store_id") val externalStoreId: String? = null,
  @Json(name = "contains_alcohol") val containsAlcohol: Boolean? = null,
  @Json(name = "requires_catering_setup") val requiresCateringSetup: Boolean? = null,
  @Json(name = "num_items") val numItems: Int,
  @Json(name = "signature_required") val signatureRequired: Boolean? = null,
  @Json(name = "allow_unattended_delivery") val allowUnattendedDelivery: Boolean? = null,
  @Json(name = "delivery_metadata") val deliveryMetadata: Any? = null,
  @Json(name = "is_contactless_delivery") val isContactlessDelivery: Boolean
)
