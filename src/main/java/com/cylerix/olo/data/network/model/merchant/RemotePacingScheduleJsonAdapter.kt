/*
 * Reads and writes a RemotePacingSchedule as a two-key JSON object in which both keys are required
 * and non-null. fromJson collects startDateTime and endDateTime into nullable locals, skips any
 * other key, and builds the schedule only after endObject. toJson writes both keys in that order.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class RemotePacingScheduleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePacingSchedule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startDateTime", "endDateTime")

  /**
   * One delegate serves both properties, so both timestamps use whatever ZonedDateTime format the
   * Moshi instance is configured with.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "startDateTime")

  override fun fromJson(reader: JsonReader): RemotePacingSchedule {
    var startDateTime: ZonedDateTime? = null
    var endDateTime: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws unexpectedNull here, while an absent key throws
          // missingProperty below.
          startDateTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDateTime",
              "startDateTime", reader)
        }
        1 -> {
          endDateTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDateTime",
              "endDateTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing here checks that startDateTime comes before endDateTime; the values pass through as
    // decoded.
    return RemotePacingSchedule(
        startDateTime = startDateTime ?: throw Util.missingProperty("startDateTime", "startDateTime", reader),
        endDateTime = endDateTime ?: throw Util.missingProperty("endDateTime", "endDateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemotePacingSchedule?) {
    if (value == null) {
      // A null schedule is rejected; wrap the adapter with nullSafe() to write it.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDateTime")
    zonedDateTimeAdapter.toJson(writer, value.startDateTime)
    writer.name("endDateTime")
    zonedDateTimeAdapter.toJson(writer, value.endDateTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("RemotePacingSchedule").append(')')
  }
}
