/*
 * Converts RemoteOrderTypeIds to and from JSON through a single nullable String adapter shared by
 * all five fields. Reading accepts missing keys, explicit nulls and unknown keys alike, so an
 * empty object yields an instance with every field null. Writing names all five keys. When a field
 * is null, its name and value are dropped unless the writer serializes nulls.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoteOrderTypeIdsJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteOrderTypeIds>() {
  /**
   * The index order here must match the when branches in fromJson. Note that the JSON key
   * doordashdrive fills the doorDashDrive property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delivery", "doordashdrive",
      "dinein", "egiftcard", "pickup")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "delivery")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RemoteOrderTypeIds").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteOrderTypeIds {
    var delivery: String? = null
    var doorDashDrive: String? = null
    var dinein: String? = null
    var egiftcard: String? = null
    var pickup: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here, so a JSON null and a missing key both leave the field null.
        // Callers cannot tell the two cases apart.
        0 -> delivery = this.nullableStringAdapter.fromJson(reader)
        1 -> doorDashDrive = this.nullableStringAdapter.fromJson(reader)
        2 -> dinein = this.nullableStringAdapter.fromJson(reader)
        3 -> egiftcard = this.nullableStringAdapter.fromJson(reader)
        4 -> pickup = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RemoteOrderTypeIds(
        delivery = delivery,
        doorDashDrive = doorDashDrive,
        dinein = dinein,
        egiftcard = egiftcard,
        pickup = pickup
    )
  }

  public override fun toJson(writer: JsonWriter, value: RemoteOrderTypeIds?): Unit {
    // Only the object itself must be non-null; each of its fields may be null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delivery")
    this.nullableStringAdapter.toJson(writer, value.delivery)
    writer.name("doordashdrive")
    this.nullableStringAdapter.toJson(writer, value.doorDashDrive)
    writer.name("dinein")
    this.nullableStringAdapter.toJson(writer, value.dinein)
    writer.name("egiftcard")
    this.nullableStringAdapter.toJson(writer, value.egiftcard)
    writer.name("pickup")
    this.nullableStringAdapter.toJson(writer, value.pickup)
    writer.endObject()
  }
}
