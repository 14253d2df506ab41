/*
 * Converts RemoteOrderModifierRequest to and from a JSON object with the keys choiceOptionId,
 * groupItemId, id and options. Reading stores each key in a nullable local and builds the request
 * only after the object closes, so keys may arrive in any order. Writing emits the four keys in a
 * fixed order and hands the option list to a nested list adapter.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemoteOrderModifierRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteOrderModifierRequest>() {
  /**
   * selectName returns a key's position in this list, so the 0 to 3 branches in fromJson must stay
   * in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "choiceOptionId",
      "groupItemId",
      "id",
      "options",
  )

  /**
   * One String adapter reads and writes all three string keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "choiceOptionId")

  /**
   * Reads and writes each element of the options list through Moshi's adapter for
   * RemoteOrderOptionRequest.
   */
  private val listOfRemoteOrderOptionRequestAdapter:
      JsonAdapter<List<RemoteOrderOptionRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOrderOptionRequest::class.java),
      emptySet(), "options")

  public override fun fromJson(reader: JsonReader): RemoteOrderModifierRequest {
    var choiceOptionId: String? = null
    var groupItemId: String? = null
    var id: String? = null
    var options: List<RemoteOrderOptionRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Here this.options is the key table, not the local list named options. A key present with a
      // JSON null throws at once, and a repeated key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> choiceOptionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("choiceOptionId", "choiceOptionId", reader)
        1 -> groupItemId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupItemId", "groupItemId", reader)
        2 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        3 -> options = listOfRemoteOrderOptionRequestAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("options_", "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, so unknown keys are
          // ignored instead of failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which raises a missing property error
    // here, because all four keys are required.
    return RemoteOrderModifierRequest(
        choiceOptionId = choiceOptionId ?: throw Util.missingProperty("choiceOptionId",
            "choiceOptionId", reader),
        groupItemId = groupItemId ?: throw Util.missingProperty("groupItemId", "groupItemId",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        options = options ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RemoteOrderModifierRequest?) {
    // Writing null is refused, so a nullable value must go through the nullSafe wrapper.
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("choiceOptionId")
    stringAdapter.toJson(writer, `value`.choiceOptionId)
    writer.name("groupItemId")
    stringAdapter.toJson(writer, `value`.groupItemId)
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("options")
    listOfRemoteOrderOptionRequestAdapter.toJson(writer, `value`.options)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RemoteOrderModifierRequest").append(')') }
}
