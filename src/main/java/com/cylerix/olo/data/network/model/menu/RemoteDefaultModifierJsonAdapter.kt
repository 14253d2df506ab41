/*
 * Reads and writes RemoteDefaultModifier JSON with Moshi, mapping the JSON key "modifiers" to
 * defaultModifierInfos. fromJson gathers each field into a nullable local as keys arrive in any
 * order, then builds the object only after endObject, so required fields are checked once the
 * whole object has been seen. Each element of "modifiers" is parsed by the list adapter from the
 * same Moshi instance, and toJson writes the four keys in a fixed order.
 */
package com.cylerix.olo.data.network.model.menu

import com.cylerix.android.olo.R.style
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.cylerix.mobile.android.newParameterizedType

class RemoteDefaultModifierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteDefaultModifier>() {
    /**
     * Indexes 0 to 3 match the when branches; index 3 is the JSON key "modifiers", not the
     * property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disabledOptionIDs", "id", "modInfoId", "modifiers")

    /**
     * Built with newParameterizedType so Moshi sees String as the element type, not a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>>(newParameterizedType(List::class.java, String::class.java), emptySet(),
            "disabledOptionIDs")

    /**
     * One non-null String adapter serves both id and modInfoId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Parameterized as List<RemoteDefaultModifierInfo>, so each array element goes through that
     * type's adapter.
     */
    private val listOfRemoteDefaultModifierInfoAdapter: JsonAdapter<List<RemoteDefaultModifierInfo>> =
            moshi.adapter<List<RemoteDefaultModifierInfo>>(newParameterizedType(List::class.java, RemoteDefaultModifierInfo::class.java),
            emptySet(), "defaultModifierInfos")

    override fun toString(): String = "GeneratedJsonAdapter(${"RemoteDefaultModifier"})"

    override fun fromJson(reader: JsonReader): RemoteDefaultModifier {
        var disabledOptionIDs: List<String>? = null
        var id: String? = null
        var modInfoId: String? = null
        var defaultModifierInfos: List<RemoteDefaultModifierInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> disabledOptionIDs = nullableListOfStringAdapter.fromJson(reader)
                // An explicit JSON null for id fails at once with unexpectedNull, while a missing
                // key fails later through missingProperty.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> modInfoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modInfoId", "modInfoId",
                        reader)
                // The error names both the property defaultModifierInfos and the JSON key
                // modifiers.
                3 -> defaultModifierInfos = listOfRemoteDefaultModifierInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("defaultModifierInfos", "modifiers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","modInfoId":"b"} leaves defaultModifierInfos null, so construction
        // throws missingProperty for it, while a missing disabledOptionIDs just stays null.
        return RemoteDefaultModifier(
            disabledOptionIDs = disabledOptionIDs,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            modInfoId = modInfoId ?: throw Util.missingProperty("modInfoId", "modInfoId", reader),
            defaultModifierInfos = defaultModifierInfos ?: throw Util.missingProperty("defaultModifierInfos",
                    "modifiers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteDefaultModifier?) {
        // Null is rejected rather than written as JSON null; callers wanting that need a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disabledOptionIDs")
        // A null disabledOptionIDs is dropped with its name unless the writer serializes nulls;
        // the other three values are never null here.
        nullableListOfStringAdapter.toJson(writer, value.disabledOptionIDs)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("modInfoId")
        stringAdapter.toJson(writer, value.modInfoId)
        // Written under "modifiers", the same key fromJson reads, so output parses back into an
        // equal object.
        writer.name("modifiers")
        listOfRemoteDefaultModifierInfoAdapter.toJson(writer, value.defaultModifierInfos)
        writer.endObject()
    }
}
