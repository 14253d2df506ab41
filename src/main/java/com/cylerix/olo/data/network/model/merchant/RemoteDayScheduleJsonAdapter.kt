/*
 * Converts RemoteDaySchedule to and from a JSON object with Moshi, using three child adapters
 * fetched once from the supplied Moshi. fromJson gathers keys in any order into nullable locals
 * and validates them only after the object ends, while toJson writes all four keys in a fixed
 * order. from, to and carriesOver are required, while the pacing map may be missing or null.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalTime

class RemoteDayScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteDaySchedule>() {
    /**
     * selectName returns the position in this list: 0 from, 1 to, 2 carriesOver, 3 the pacing map.
     * Reordering it means reordering the when branches in fromJson too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("from", "to", "carriesOver", "pacingAvailabilityByOrderType")

    /**
     * Shared by from and to. The "from" name only labels the error raised if Moshi has no
     * LocalTime adapter registered.
     */
    private val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(
        LocalTime::class.java, emptySet(),
        "from"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "carriesOver"
    )

    /**
     * Built for Map<String, List<RemotePacingSchedule>>, so each order-type key maps to a list
     * decoded by the RemotePacingSchedule adapter.
     */
    private val nullableMapOfStringListOfRemotePacingScheduleAdapter:
            JsonAdapter<Map<String, List<RemotePacingSchedule>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    RemotePacingSchedule::class.java
                )
            ), emptySet(),
            "pacingAvailabilityByOrderType"
        )

    override fun fromJson(reader: JsonReader): RemoteDaySchedule {
        var from: LocalTime? = null
        var to: LocalTime? = null
        var carriesOver: Boolean? = null
        var pacingAvailabilityByOrderType: Map<String, List<RemotePacingSchedule>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, since each branch simply overwrites the
            // local.
            when (reader.selectName(options)) {
                0 -> from = localTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "from", "from", reader
                    )
                1 -> to = localTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "to", "to", reader
                    )
                2 -> carriesOver = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "carriesOver", "carriesOver", reader
                    )
                // Unlike the other fields, a null here is stored rather than rejected, and a
                // missing key leaves it null.
                3 -> pacingAvailabilityByOrderType =
                    nullableMapOfStringListOfRemotePacingScheduleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read, so JSON with from but
        // no to fails here with a missing-property error.
        return RemoteDaySchedule(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            carriesOver = carriesOver ?: throw Util.missingProperty(
                "carriesOver", "carriesOver", reader
            ),
            pacingAvailabilityByOrderType = pacingAvailabilityByOrderType
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteDaySchedule?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("from")
        localTimeAdapter.toJson(writer, value.from)
        writer.name("to")
        localTimeAdapter.toJson(writer, value.to)
        writer.name("carriesOver")
        booleanAdapter.toJson(writer, value.carriesOver)
        writer.name("pacingAvailabilityByOrderType")
        nullableMapOfStringListOfRemotePacingScheduleAdapter.toJson(
            writer,
            value.pacingAvailabilityByOrderType
        )
        writer.endObject()
    }

    /**
     * 39 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RemoteDaySchedule").append(')')
    }
}
