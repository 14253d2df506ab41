/*
 * Converts JSON objects with "error" and "details" keys to and from DoorDashErrorBody, passing
 * each value to a Moshi adapter obtained once at construction. Reading walks the object's names,
 * keeps matches in locals, and records in a bitmask whether details was seen. It then calls the
 * class's synthetic default-argument constructor through cached reflection, so an absent details
 * falls back to its declared default. Writing always emits both keys. Unknown keys are skipped,
 * while an explicit null or a missing error throws.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION"
)
class DoorDashErrorBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<DoorDashErrorBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "error")

    private val listOfDoorDashErrorDetailsAdapter:
            JsonAdapter<List<DoorDashErrorDetails>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DoorDashErrorDetails::class.java), emptySet(), "details")

    /**
     * The reflective constructor lookup happens on the first read and is reused afterwards;
     * volatile makes the cached reference visible across threads, and two threads racing on the
     * first read just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DoorDashErrorBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"DoorDashErrorBody"})"

    override fun fromJson(reader: JsonReader): DoorDashErrorBody? {
        var error: String? = null
        var details: List<DoorDashErrorDetails>? = null
        // All bits set means every defaulted parameter takes its default. Bit 1 belongs to
        // details, so reading details turns the mask into -3 and the passed list is used;
        // otherwise the null passed for details is replaced by emptyList().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                            "error", reader)
                }
                1 -> {
                    details = listOfDoorDashErrorDetailsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("details", "details", reader)
                    // Clear the bit for "details" so its default value is not applied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<DoorDashErrorBody> =
                this.constructorRef ?:
                DoorDashErrorBody::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            error ?: throw Util.missingProperty("error", "error", reader),
            details,
            mask0,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: DoorDashErrorBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("details")
        listOfDoorDashErrorDetailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
