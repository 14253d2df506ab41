/*
 * Converts AddUpdateAddresResponse to and from a JSON object with the integer keys success and
 * updated. fromJson collects values into nullable locals and skips unknown keys. It builds the
 * object only after endObject, so a missing key fails only once the whole object has been read.
 * toJson writes both keys in a fixed order, and both fields share one Int adapter.
 */
package com.cylerix.olo.data.network.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddUpdateAddresResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddUpdateAddresResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "updated")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): AddUpdateAddresResponse {
        var success: Int? = null
        var updated: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so branches 0 and 1 must follow the
            // order given to Options.of. An unknown key gives -1; for example, in
            // {"success":1,"updated":0,"x":5} the key x is skipped.
            when (reader.selectName(options)) {
                // A present key with a JSON null value fails here at once; if a key repeats, the
                // last value wins.
                0 -> success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                1 -> updated = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated",
                        "updated", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here, so missingProperty names it, e.g.
        // {"success":1} fails on updated.
        return AddUpdateAddresResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            updated = updated ?: throw Util.missingProperty("updated", "updated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddUpdateAddresResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value_.success)
        writer.name("updated")
        intAdapter.toJson(writer, value_.updated)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AddUpdateAddresResponse").append(')')
    }
}
