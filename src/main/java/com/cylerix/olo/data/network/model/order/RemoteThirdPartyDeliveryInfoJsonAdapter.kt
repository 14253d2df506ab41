/*
 * Converts RemoteThirdPartyDeliveryInfo to and from JSON field by field, without reflection. The
 * constructor fetches one delegate adapter per value type from Moshi. fromJson streams an object's
 * members into local variables, choosing each by its position in the options table, then builds
 * the data class. toJson writes every key in a fixed order. The options list, the when-branch
 * numbers and the names written in toJson must stay aligned with the @Json names on the data
 * class.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class RemoteThirdPartyDeliveryInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteThirdPartyDeliveryInfo>() {
    /**
     * selectName returns the index of the matched key in this list, so reordering it shifts every
     * branch number in fromJson; for example "phone" is index 4 and lands in branch 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryServiceId",
            "provider", "orderNumber", "trackingURL", "phone", "quotedPickupDateTime",
            "estimatedPickupDateTime", "actualPickupDateTime", "quotedDeliveryDateTime",
            "estimatedDeliveryDateTime", "actualDeliveryDateTime", "driverName", "driverPhone",
            "canceledDateTime", "canceledByCode")

    /**
     * Each delegate is looked up once per adapter instance and reused for every field of its type;
     * Int::class.javaPrimitiveType selects the primitive int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "deliveryServiceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "provider")

    /**
     * orderNumber has no default in the data class but is nullable, so it shares this adapter with
     * the optional string fields, and a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "orderNumber")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "quotedPickupDateTime")

    override fun fromJson(reader: JsonReader): RemoteThirdPartyDeliveryInfo {
        // Every field starts as null so the constructor call can tell, after the loop, that a key
        // never appeared or carried null.
        var deliveryServiceId: Int? = null
        var provider: String? = null
        var orderNumber: String? = null
        var trackingUrl: String? = null
        var phone: String? = null
        var quotedPickupDateTime: ZonedDateTime? = null
        var estimatedPickupDateTime: ZonedDateTime? = null
        var actualPickupDateTime: ZonedDateTime? = null
        var quotedDeliveryDateTime: ZonedDateTime? = null
        var estimatedDeliveryDateTime: ZonedDateTime? = null
        var actualDeliveryDateTime: ZonedDateTime? = null
        var driverName: String? = null
        var driverPhone: String? = null
        var canceledDateTime: ZonedDateTime? = null
        var canceledByCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, name and value alike, so extra server fields
            // don't break parsing; a repeated key simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // deliveryServiceId and provider are non-null in the model, so an explicit JSON
                // null for either throws at once, naming the field and the reader's path.
                0 -> deliveryServiceId = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deliveryServiceId", "deliveryServiceId", reader)
                1 -> provider = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("provider", "provider", reader)
                2 -> orderNumber = this.nullableStringAdapter.fromJson(reader)
                3 -> trackingUrl = this.nullableStringAdapter.fromJson(reader)
                4 -> phone = this.nullableStringAdapter.fromJson(reader)
                5 -> quotedPickupDateTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                6 -> estimatedPickupDateTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                7 -> actualPickupDateTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                8 -> quotedDeliveryDateTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                9 -> estimatedDeliveryDateTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                10 -> actualDeliveryDateTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                11 -> driverName = this.nullableStringAdapter.fromJson(reader)
                12 -> driverPhone = this.nullableStringAdapter.fromJson(reader)
                13 -> canceledDateTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                14 -> canceledByCode = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing deliveryServiceId throws; a missing provider gets the same default as the data
        // class, because every argument is passed explicitly here and the constructor defaults are
        // therefore not used.
        return RemoteThirdPartyDeliveryInfo(
                deliveryServiceId = deliveryServiceId ?:
                        throw Util.missingProperty("deliveryServiceId", "deliveryServiceId", reader),
                provider = provider ?: "doordash",
                orderNumber = orderNumber,
                trackingUrl = trackingUrl,
                phone = phone,
                quotedPickupDateTime = quotedPickupDateTime,
                estimatedPickupDateTime = estimatedPickupDateTime,
                actualPickupDateTime = actualPickupDateTime,
                quotedDeliveryDateTime = quotedDeliveryDateTime,
                estimatedDeliveryDateTime = estimatedDeliveryDateTime,
                actualDeliveryDateTime = actualDeliveryDateTime,
                driverName = driverName,
                driverPhone = driverPhone,
                canceledDateTime = canceledDateTime,
                canceledByCode = canceledByCode
        )
    }

    /**
     * A null value is rejected because an object is always written; callers that need JSON null
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RemoteThirdPartyDeliveryInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null-valued ones included, in the same order as options; whether
        // the null entries appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("deliveryServiceId")
        this.intAdapter.toJson(writer, value.deliveryServiceId)
        writer.name("provider")
        this.stringAdapter.toJson(writer, value.provider)
        writer.name("orderNumber")
        this.nullableStringAdapter.toJson(writer, value.orderNumber)
        writer.name("trackingURL")
        this.nullableStringAdapter.toJson(writer, value.trackingUrl)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value.phone)
        writer.name("quotedPickupDateTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value.quotedPickupDateTime)
        writer.name("estimatedPickupDateTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value.estimatedPickupDateTime)
        writer.name("actualPickupDateTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value.actualPickupDateTime)
        writer.name("quotedDeliveryDateTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value.quotedDeliveryDateTime)
        writer.name("estimatedDeliveryDateTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value.estimatedDeliveryDateTime)
        writer.name("actualDeliveryDateTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value.actualDeliveryDateTime)
        writer.name("driverName")
        this.nullableStringAdapter.toJson(writer, value.driverName)
        writer.name("driverPhone")
        this.nullableStringAdapter.toJson(writer, value.driverPhone)
        writer.name("canceledDateTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value.canceledDateTime)
        writer.name("canceledByCode")
        this.nullableStringAdapter.toJson(writer, value.canceledByCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteThirdPartyDeliveryInfo)"
}
