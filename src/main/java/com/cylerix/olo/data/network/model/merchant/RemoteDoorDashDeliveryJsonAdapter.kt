/*
 * Reads and writes RemoteDoorDashDelivery as a JSON object through Moshi, using string, long and
 * BigDecimal adapters obtained once from the given Moshi. fromJson gathers the three keys in any
 * order, skips unknown ones and then requires all of them. toJson always writes all three.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RemoteDoorDashDeliveryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteDoorDashDelivery>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("orderTypeId", "leadTimeMinutes", "minAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "orderTypeId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "leadTimeMinutes")

    /**
     * Works only if the Moshi instance has a BigDecimal adapter registered, since Moshi has none
     * built in. Otherwise construction fails, naming minAmount.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "minAmount")

    override fun fromJson(reader: JsonReader): RemoteDoorDashDelivery {
        var orderTypeId: String? = null
        var leadTimeMinutes: Long? = null
        var minAmount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderTypeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderTypeId", "orderTypeId", reader)
                // A JSON null throws here rather than defaulting to zero.
                1 -> leadTimeMinutes = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leadTimeMinutes", "leadTimeMinutes", reader)
                2 -> minAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minAmount", "minAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // All three keys are required. For example, an object lacking minAmount fails here, after
        // the loop, with a missing-property error.
        reader.endObject()
        return RemoteDoorDashDelivery(
            orderTypeId = orderTypeId ?: throw Util.missingProperty("orderTypeId", "orderTypeId", reader),
            leadTimeMinutes = leadTimeMinutes ?: throw Util.missingProperty("leadTimeMinutes", "leadTimeMinutes", reader),
            minAmount = minAmount ?: throw Util.missingProperty("minAmount", "minAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteDoorDashDelivery?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("orderTypeId")
        stringAdapter.toJson(writer, value.orderTypeId)
        writer.name("leadTimeMinutes")
        longAdapter.toJson(writer, value.leadTimeMinutes)
        writer.name("minAmount")
        bigDecimalAdapter.toJson(writer, value.minAmount)
        writer.endObject()
    }

    /**
     * 48 is only a starting capacity for the builder.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RemoteDoorDashDelivery").append(')')
    }
}
