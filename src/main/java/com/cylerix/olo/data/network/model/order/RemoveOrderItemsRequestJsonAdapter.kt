/*
 * Converts RemoveOrderItemsRequest to and from a JSON object whose single key "itemIds" holds the
 * list stored in the orderIds property. Reading walks the object's keys and fills a local list,
 * then builds the request only after the object is closed. Writing emits the same key with that
 * list.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier")
public class RemoveOrderItemsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveOrderItemsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("itemIds")

  /**
   * Built once per adapter from the Moshi instance; "orderIds" is the property name Moshi reports
   * in errors from this delegate.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "orderIds")

  public override fun fromJson(reader: JsonReader): RemoveOrderItemsRequest? {
    var orderIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of being kept, so the property is never null; a repeated
        // "itemIds" key overwrites the earlier list.
        0 -> orderIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderIds",
            "itemIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "itemIds" never appeared, orderIds is still null and missingProperty throws instead of
    // building a request.
    return RemoveOrderItemsRequest(
      orderIds = orderIds ?: throw
          Util.missingProperty("orderIds", "itemIds", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RemoveOrderItemsRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemIds")
    listOfStringAdapter.toJson(writer, value.orderIds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoveOrderItemsRequest").append(')') }
}
