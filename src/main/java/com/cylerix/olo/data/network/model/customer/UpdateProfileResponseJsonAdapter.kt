/*
 * Reads and writes UpdateProfileResponse as a JSON object with keys success and updated. Both keys
 * go through a single Boolean adapter that Moshi looks up using the IntAsBoolean qualifier. That
 * qualifier is read back from the adapter field's own annotation. fromJson accepts the keys in any
 * order and skips unknown ones. It throws if either value is null or absent, and toJson always
 * writes both keys in a fixed order.
 */
package com.cylerix.olo.data.network.model.customer

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateProfileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateProfileResponse>() {
  /**
   * Index 0 is success and 1 is updated, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "updated")

  // Qualifier annotations are read back from this field by name.
  @IntAsBoolean
  private val booleanAtIntAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, Types.getFieldJsonQualifierAnnotations(
      UpdateProfileResponseJsonAdapter::class.java, "booleanAtIntAsBooleanAdapter"), "success")

  /**
   * The locals start as null so that the constructor call can tell a key that never appeared.
   */
  public override fun fromJson(reader: JsonReader): UpdateProfileResponse {
    var success: Boolean? = null
    var updated: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected as soon as it is read, before the rest of the object is
        // consumed.
        0 -> success = booleanAtIntAsBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "success", "success", reader)
        1 -> updated = booleanAtIntAsBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "updated", "updated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object carrying only success leaves updated null here, so missingProperty is
    // thrown for updated.
    return UpdateProfileResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        updated = updated ?: throw Util.missingProperty("updated", "updated", reader)
    )
  }

  /**
   * A null value throws rather than being written, so callers that may hold null must use
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: UpdateProfileResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAtIntAsBooleanAdapter.toJson(writer, value.success)
    writer.name("updated")
    booleanAtIntAsBooleanAdapter.toJson(writer, value.updated)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UpdateProfileResponse").append(')') }
}
