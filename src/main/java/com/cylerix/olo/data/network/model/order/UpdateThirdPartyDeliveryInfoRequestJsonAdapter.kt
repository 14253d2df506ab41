/*
 * Converts UpdateThirdPartyDeliveryInfoRequest to and from a thirteen-key JSON object with Moshi.
 * fromJson matches each key by its position in options and reads it with one of four child
 * adapters built once from the Moshi instance. It also records in a bit mask which defaulted
 * fields were present. It then builds the object through Kotlin's synthetic defaults constructor,
 * found by reflection on first use and cached in constructorRef, so absent fields take their
 * declared defaults. toJson writes all thirteen keys in a fixed order with the same child
 * adapters.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * ADAPTER TYPE: GENERATED
 */
class UpdateThirdPartyDeliveryInfoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateThirdPartyDeliveryInfoRequest>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson are numbered by that index, so reordering names here means renumbering those
     * branches and their mask bits.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "deliveryServiceId",
            "provider",
            "orderNumber",
            "trackingURL",
            "phone",
            "quotedPickupDateTime",
            "estimatedPickupDateTime",
            "actualPickupDateTime",
            "quotedDeliveryDateTime",
            "estimatedDeliveryDateTime",
            "actualDeliveryDateTime",
            "driverName",
            "driverPhone",
        )

    /**
     * The last argument names the property in Moshi's error message if no adapter can be found;
     * each child adapter is reused for every field of its type.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "deliveryServiceId",
        )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "provider",
        )

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orderNumber",
        )

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi instance passed in must
     * supply one for ZonedDateTime or building this adapter fails; all six date fields share it.
     */
    val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(),
            "quotedPickupDateTime",
        )

    @Volatile
    var constructorRef: Constructor<UpdateThirdPartyDeliveryInfoRequest>? =
        null

    override fun fromJson(reader: JsonReader): UpdateThirdPartyDeliveryInfoRequest {
        // Every field starts null so an absent key can be told apart; the two required ones are
        // checked only after the loop.
        var deliveryServiceId: Int? = null
        var provider: String? = null
        var orderNumber: String? = null
        var trackingURL: String? = null
        var phone: String? = null
        var quotedPickupDateTime: ZonedDateTime? = null
        var estimatedPickupDateTime: ZonedDateTime? = null
        var actualPickupDateTime: ZonedDateTime? = null
        var quotedDeliveryDateTime: ZonedDateTime? = null
        var estimatedDeliveryDateTime: ZonedDateTime? = null
        var actualDeliveryDateTime: ZonedDateTime? = null
        var driverName: String? = null
        var driverPhone: String? = null
        // A cleared bit marks the matching defaulted parameter as read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here fails at once with unexpectedNull, while an absent key
                    // fails later with missingProperty; a repeated key overwrites the earlier
                    // value.
                    deliveryServiceId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deliveryServiceId",
                            "deliveryServiceId",
                            reader,
                        )
                }

                1 -> {
                    provider =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "provider",
                            "provider",
                            reader,
                        )
                }

                // orderNumber and trackingURL clear no mask bit; they reach the constructor as
                // read, or as null when absent.
                2 -> orderNumber = nullableStringAdapter.fromJson(reader)
                3 -> trackingURL = nullableStringAdapter.fromJson(reader)
                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    // 0xffffffef has only bit 4 (value 16) off, so -1 becomes -17 and the
                    // constructor takes the JSON value, even an explicit null, instead of phone's
                    // default; each later branch clears the bit equal to its key index, e.g.
                    // driverPhone at 12 ANDs with 0xffffefff.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    quotedPickupDateTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    estimatedPickupDateTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    actualPickupDateTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    quotedDeliveryDateTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    estimatedDeliveryDateTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    actualDeliveryDateTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    driverName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    driverPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
            UpdateThirdPartyDeliveryInfoRequest::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
        // Slots 0 to 12 hold the constructor parameters in declaration order, slot 13 the mask and
        // slot 14 the DefaultConstructorMarker, always null; this layout must match the parameter
        // types passed to getDeclaredConstructor.
        var `arg$indices`: Array<Any?> = arrayOfNulls(15)
        `arg$indices`[0] =
            deliveryServiceId ?: throw Util.missingProperty(
                "deliveryServiceId",
                "deliveryServiceId",
                reader,
            )
        `arg$indices`[1] =
            provider ?: throw Util.missingProperty(
                "provider",
                "provider",
                reader,
            )
        `arg$indices`[2] = orderNumber
        `arg$indices`[3] = trackingURL
        `arg$indices`[4] = phone
        `arg$indices`[5] = quotedPickupDateTime
        `arg$indices`[6] = estimatedPickupDateTime
        `arg$indices`[7] = actualPickupDateTime
        `arg$indices`[8] = quotedDeliveryDateTime
        `arg$indices`[9] = estimatedDeliveryDateTime
        `arg$indices`[10] = actualDeliveryDateTime
        `arg$indices`[11] = driverName
        `arg$indices`[12] = driverPhone
        // Example: if only phone and driverName were read, bits 4 and 11 are cleared and every
        // other defaulted field gets its default.
        `arg$indices`[13] = mask0
        `arg$indices`[14] = null
        return localConstructor.newInstance(*`arg$indices`)
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateThirdPartyDeliveryInfoRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named, null-valued ones too; the writer's serializeNulls setting decides
        // whether those nulls appear in the output.
        writer.beginObject()
        writer.name("deliveryServiceId")
        intAdapter.toJson(writer, value.deliveryServiceId)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("orderNumber")
        nullableStringAdapter.toJson(writer, value.orderNumber)
        writer.name("trackingURL")
        nullableStringAdapter.toJson(writer, value.trackingURL)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("quotedPickupDateTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.quotedPickupDateTime)
        writer.name("estimatedPickupDateTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.estimatedPickupDateTime)
        writer.name("actualPickupDateTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.actualPickupDateTime)
        writer.name("quotedDeliveryDateTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.quotedDeliveryDateTime)
        writer.name("estimatedDeliveryDateTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.estimatedDeliveryDateTime)
        writer.name("actualDeliveryDateTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.actualDeliveryDateTime)
        writer.name("driverName")
        nullableStringAdapter.toJson(writer, value.driverName)
        writer.name("driverPhone")
        nullableStringAdapter.toJson(writer, value.driverPhone)
        writer.endObject()
    }

    /**
     * 57 is the exact result length: a 21-character prefix, the 35-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("UpdateThirdPartyDeliveryInfoRequest").append(')')
        }
}
