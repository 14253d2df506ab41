/*
 * Converts DoorDashEstimateResponse to and from JSON with Moshi, using one ZonedDateTime adapter
 * for both fields. fromJson accepts keys in any order, then calls the constructor directly,
 * because the class has no default values to fill.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class DoorDashEstimateResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DoorDashEstimateResponse>() {
	private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime>
	private val options: JsonReader.Options
	override fun toString(): String = "GeneratedJsonAdapter(DoorDashEstimateResponse)"
	init {
		options = JsonReader.Options.of(
			"deliveryTime",
			"pickupTime"
		)

		// A JSON null for either time is rejected in fromJson with an unexpected-null error that
		// names the property and its key.
		zonedDateTimeAdapter = moshi.adapter(ZonedDateTime::class.java, emptySet(), "deliveryTime")
	}

	override fun fromJson(reader: JsonReader): DoorDashEstimateResponse {
		var deliveryTime0: ZonedDateTime? = null
		var pickupTime0: ZonedDateTime? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Index 0 is deliveryTime and 1 is pickupTime, following the order in options; any
			// other key is skipped along with its value.
			when (reader.selectName(options)) {
				0 -> {
					deliveryTime0 = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryTime",
					        "deliveryTime", reader)
				}
				1 -> {
					pickupTime0 = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupTime",
					        "pickupTime", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If either time is absent, this throws a missing-property error after the object has been
		// fully read.
		return DoorDashEstimateResponse(
		        deliveryTime0 ?: throw Util.missingProperty("deliveryTime", "deliveryTime", reader),
		        pickupTime0 ?: throw Util.missingProperty("pickupTime", "pickupTime", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: DoorDashEstimateResponse?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Writes deliveryTime and then pickupTime under the same camelCase keys that fromJson
		// reads, so the output parses back.
		writer.beginObject()
		writer.name("deliveryTime")
		zonedDateTimeAdapter.toJson(writer, value.deliveryTime)
		writer.name("pickupTime")
		zonedDateTimeAdapter.toJson(writer, value.pickupTime)
		writer.endObject()
	}
}
