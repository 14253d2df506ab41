/*
 * Converts DoorDashEstimateRequest to and from JSON with Moshi. The init block builds one key
 * table and one child adapter per field type, and fromJson and toJson share them. fromJson matches
 * each key against the table and keeps the value in a local. It also records which defaulted
 * parameters were supplied, then calls the class's defaults-aware constructor by reflection,
 * caching that constructor after first use. toJson writes all eight keys in declaration order.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DoorDashEstimateRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DoorDashEstimateRequest>() {
	private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?>
	private val nullableStringAdapter: JsonAdapter<String?>
	private val options: JsonReader.Options
	private val stringAdapter: JsonAdapter<String>
	/**
	 * One adapter serves both pickup_address and dropoff_address.
	 */
	private val doorDashAddressAdapter: JsonAdapter<DoorDashAddress>
	private val intAdapter: JsonAdapter<Int>
	/**
	 * Volatile so a constructor cached by one thread is seen by others; if two first calls race,
	 * the lookup just runs twice.
	 */
	@Volatile
	private var constructorRef: Constructor<DoorDashEstimateRequest>? = null
	override fun toString(): String = "GeneratedJsonAdapter(DoorDashEstimateRequest)"
	init {
		// Key order sets the index that selectName returns, so it must match the when branches in
		// fromJson: platform is 0 and external_business_name is 7.
		options = JsonReader.Options.of(
			"platform",
			"pickup_address",
			"dropoff_address",
			"order_value",
			"pickup_time",
			"delivery_time",
			"external_store_id",
			"external_business_name"
		)

		stringAdapter = moshi.adapter(String::class.java, emptySet(), "platform")
		doorDashAddressAdapter = moshi.adapter(DoorDashAddress::class.java, emptySet(), "pickupAddress")
		intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "orderValue")
		nullableZonedDateTimeAdapter = moshi.adapter(ZonedDateTime::class.java, emptySet(), "pickupTime")
		nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "externalStoreId")
	}

	override fun fromJson(reader: JsonReader): DoorDashEstimateRequest {
		var platform0: String? = null
		var pickupAddress0: DoorDashAddress? = null
		var dropoffAddress0: DoorDashAddress? = null
		// Starts at 0 rather than null, so it needs no missing check; when the key is absent, mask
		// bit 3 stays set and the constructor's own default applies instead.
		var orderValue0: Int? = 0
		var pickupTime0: ZonedDateTime? = null
		var deliveryTime0: ZonedDateTime? = null
		var externalStoreId0: String? = null
		var externalBusinessName0: String? = null
		// Cleared bits mark parameters read from JSON; set bits make the constructor use their defaults.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					platform0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
					        reader)
					// Clears bit 0, the position of the platform parameter; for example, mask -1
					// becomes -2.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					pickupAddress0 = doorDashAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupAddress",
					        "pickup_address", reader)
				}
				2 -> {
					dropoffAddress0 = doorDashAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropoffAddress",
					        "dropoff_address", reader)
				}
				3 -> {
					orderValue0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderValue", "order_value",
					        reader)
					// -9 has every bit set except bit 3 (value 8), so this marks orderValue, the
					// fourth parameter, as supplied.
					mask0 = mask0 and -9
				}
				// These four fields accept JSON null and stay null when their keys are absent.
				4 -> pickupTime0 = nullableZonedDateTimeAdapter.fromJson(reader)
				5 -> deliveryTime0 = nullableZonedDateTimeAdapter.fromJson(reader)
				6 -> externalStoreId0 = nullableStringAdapter.fromJson(reader)
				7 -> externalBusinessName0 = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown keys are skipped along with their values, so extra fields in the
					// input do not fail parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Looks up the constructor that takes the eight fields, the Int mask and Kotlin's
		// default-marker type; with mask -1, it fills platform with "olo" and orderValue with 0.
		val localConstructor = constructorRef ?: DoorDashEstimateRequest::class.java.getDeclaredConstructor(String::class.java,
		        DoorDashAddress::class.java, DoorDashAddress::class.java, Int::class.javaPrimitiveType,
		        ZonedDateTime::class.java, ZonedDateTime::class.java, String::class.java, String::class.java,
		        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
		// Missing addresses throw a missing-property error here, only after the whole object has
		// been read; the trailing null fills the marker parameter.
		return localConstructor.newInstance(
		        platform0,
		        pickupAddress0 ?: throw Util.missingProperty("pickupAddress", "pickup_address", reader),
		        dropoffAddress0 ?: throw Util.missingProperty("dropoffAddress", "dropoff_address", reader),
		        orderValue0,
		        pickupTime0,
		        deliveryTime0,
		        externalStoreId0,
		        externalBusinessName0,
		        mask0,
		        null
		)
	}

	override fun toJson(writer: JsonWriter, value: DoorDashEstimateRequest?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Nullable fields still get their key written, with the null value handed to the writer.
		writer.beginObject()
		writer.name("platform")
		stringAdapter.toJson(writer, value.platform)
		writer.name("pickup_address")
		doorDashAddressAdapter.toJson(writer, value.pickupAddress)
		writer.name("dropoff_address")
		doorDashAddressAdapter.toJson(writer, value.dropoffAddress)
		writer.name("order_value")
		intAdapter.toJson(writer, value.orderValue)
		writer.name("pickup_time")
		nullableZonedDateTimeAdapter.toJson(writer, value.pickupTime)
		writer.name("delivery_time")
		nullableZonedDateTimeAdapter.toJson(writer, value.deliveryTime)
		writer.name("external_store_id")
		nullableStringAdapter.toJson(writer, value.externalStoreId)
		writer.name("external_business_name")
		nullableStringAdapter.toJson(writer, value.externalBusinessName)
		writer.endObject()
	}
}
