/*
 * Converts a RemoteSchedule to and from a JSON object keyed date, closed, pickup and delivery.
 * fromJson gathers values into nullable locals and skips unknown keys. After endObject it requires
 * date and closed but lets the two lists stay null. toJson writes all four keys under their JSON
 * names.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class RemoteScheduleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteSchedule>() {
  /**
   * Positions here are the indexes the when branches test, so pickup is 2 and delivery is 3; these
   * are JSON names, not property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "closed", "pickup", "delivery")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "closed")

  /**
   * A single nullable list adapter decodes both pickup and delivery.
   */
  private val nullableListOfRemoteDayScheduleAdapter: JsonAdapter<List<RemoteDaySchedule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteDaySchedule::class.java), emptySet(),
      "pickupSchedule")

  override fun fromJson(reader: JsonReader): RemoteSchedule {
    var date: ZonedDateTime? = null
    // Kept as Boolean? so a missing closed key can be told apart from a decoded false.
    var closed: Boolean? = null
    var pickupSchedule: List<RemoteDaySchedule>? = null
    var deliverySchedule: List<RemoteDaySchedule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        }
        1 -> {
          closed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closed", "closed", reader)
        }
        // An absent key and an explicit null both give null here, and neither throws.
        2 -> pickupSchedule = nullableListOfRemoteDayScheduleAdapter.fromJson(reader)
        3 -> deliverySchedule = nullableListOfRemoteDayScheduleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only date and closed can throw missingProperty; a closed value of false passes because the
    // check is for null, not for falsity.
    return RemoteSchedule(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        closed = closed ?: throw Util.missingProperty("closed", "closed", reader),
        pickupSchedule = pickupSchedule,
        deliverySchedule = deliverySchedule
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteSchedule?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    zonedDateTimeAdapter.toJson(writer, value.date)
    writer.name("closed")
    booleanAdapter.toJson(writer, value.closed)
    // Written under pickup and delivery, the same keys fromJson reads, not under the property
    // names.
    writer.name("pickup")
    nullableListOfRemoteDayScheduleAdapter.toJson(writer, value.pickupSchedule)
    writer.name("delivery")
    nullableListOfRemoteDayScheduleAdapter.toJson(writer, value.deliverySchedule)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("RemoteSchedule").append(')')
  }
}
