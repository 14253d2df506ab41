/*
 * Converts DoorDashCreateDeliveryResponse to and from JSON. Keys are read by their position in
 * options and written in that same order. fromJson gathers each value into a nullable local and
 * builds the response only after the whole object is read. A JSON null for any known key throws at
 * once, a key never seen throws at the end, and unknown keys are skipped. The Moshi passed in must
 * supply adapters for Int, String and ZonedDateTime, because all three lookups run when the
 * adapter is constructed.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class DoorDashCreateDeliveryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<
        DoorDashCreateDeliveryResponse>() {
    /**
     * The order of names here fixes the numbers that selectName returns, so the when branches in
     * fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "estimatedPickupTime",
            "estimatedDeliveryTime", "deliveryTrackingUrl", "providerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One adapter serves both time fields, since they share a type. The same holds for
     * stringAdapter with the two String fields.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(),
            "estimatedPickupTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deliveryTrackingUrl")

    override fun fromJson(reader: JsonReader): DoorDashCreateDeliveryResponse {
        var id: Int? = null
        var estimatedPickupTime: ZonedDateTime? = null
        var estimatedDeliveryTime: ZonedDateTime? = null
        var deliveryTrackingUrl: String? = null
        var providerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                // A literal null throws here, naming the field and the reader's path, instead of
                // surviving to the final missing-property check.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> estimatedPickupTime = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("estimatedPickupTime",
                        "estimatedPickupTime", reader)
                2 -> estimatedDeliveryTime = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("estimatedDeliveryTime",
                        "estimatedDeliveryTime", reader)
                3 -> deliveryTrackingUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deliveryTrackingUrl", "deliveryTrackingUrl", reader)
                4 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId", "providerId", reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name and its
                    // value are both skipped explicitly before moving on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order after the object ends. A duplicate key just overwrites the
        // earlier value. For example, {"id":3} fails on estimatedPickupTime first, not on the
        // later fields.
        return DoorDashCreateDeliveryResponse(id = id ?: throw Util.missingProperty("id",
                "id", reader), estimatedPickupTime = estimatedPickupTime ?:
                throw Util.missingProperty("estimatedPickupTime", "estimatedPickupTime", reader),
                estimatedDeliveryTime = estimatedDeliveryTime ?: throw
                Util.missingProperty("estimatedDeliveryTime", "estimatedDeliveryTime", reader),
                deliveryTrackingUrl = deliveryTrackingUrl ?: throw
                Util.missingProperty("deliveryTrackingUrl", "deliveryTrackingUrl", reader),
                providerId = providerId ?: throw Util.missingProperty("providerId", "providerId",
                        reader))
    }

    /**
     * Writes all five keys in the fixed order above. A null response throws rather than emitting a
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DoorDashCreateDeliveryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("estimatedPickupTime")
        zonedDateTimeAdapter.toJson(writer, value.estimatedPickupTime)
        writer.name("estimatedDeliveryTime")
        zonedDateTimeAdapter.toJson(writer, value.estimatedDeliveryTime)
        writer.name("deliveryTrackingUrl")
        stringAdapter.toJson(writer, value.deliveryTrackingUrl)
        writer.name("providerId")
        stringAdapter.toJson(writer, value.providerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoorDashCreateDeliveryResponse)"
}
