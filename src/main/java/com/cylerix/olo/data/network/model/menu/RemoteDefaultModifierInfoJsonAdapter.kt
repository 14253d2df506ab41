/*
 * Converts RemoteDefaultModifierInfo to and from JSON with Moshi. fromJson reads keys in any
 * order, matching each by index against options and handing the value to a Boolean or String
 * adapter fetched once from the supplied Moshi; toJson writes all three keys back in a fixed
 * order.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteDefaultModifierInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteDefaultModifierInfo>() {
    /**
     * Indexes 0, 1 and 2 must line up with the when branches in fromJson; reordering these names
     * alone would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoApply", "groupItemId", "optionId")

    /**
     * Boxed Boolean type, so JSON null reads as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(),
            "autoApply")

    /**
     * Shared by groupItemId and optionId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
            "groupItemId")

    override fun toString(): String = "GeneratedJsonAdapter(${"RemoteDefaultModifierInfo"})"

    override fun fromJson(reader: JsonReader): RemoteDefaultModifierInfo {
        var autoApply: Boolean? = null
        var groupItemId: String? = null
        var optionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> autoApply = nullableBooleanAdapter.fromJson(reader)
                1 -> groupItemId = nullableStringAdapter.fromJson(reader)
                2 -> optionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName consumes the key and skipValue the whole
                    // value, nested objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the JSON stay null, and a repeated key keeps its last value.
        return RemoteDefaultModifierInfo(
            autoApply = autoApply,
            groupItemId = groupItemId,
            optionId = optionId
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteDefaultModifierInfo?) {
        // Null is rejected rather than written as JSON null; callers wanting that need a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autoApply")
        // A null field is passed on as a null value, which JsonWriter drops along with its name
        // unless serializeNulls is on.
        nullableBooleanAdapter.toJson(writer, value.autoApply)
        writer.name("groupItemId")
        nullableStringAdapter.toJson(writer, value.groupItemId)
        writer.name("optionId")
        nullableStringAdapter.toJson(writer, value.optionId)
        writer.endObject()
    }
}
