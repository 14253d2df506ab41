/*
 * Converts between JSON objects and RegisterAccountRequest for Moshi; email is required, and
 * password is optional with a default of null. Parsing records in a bit mask whether the password
 * key appeared. Kotlin's default-argument constructor, looked up by reflection and cached, reads
 * that mask to choose between the parsed value and the default. Serialising always writes both
 * keys, with password written as null when unset.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
internal class RegisterAccountRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<RegisterAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "password")

    @Volatile
    private var constructorRef: Constructor<RegisterAccountRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterAccountRequest)"

    override fun fromJson(reader: JsonReader): RegisterAccountRequest {
        var email: String? = null
        var password: String? = null
        // Starts with every bit set, meaning use every default. Only bits of parameters that have
        // defaults are consulted, so bit 0 for email is ignored.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the password parameter: -1 and 0xfffffffd gives -3, so the
                    // constructor takes the parsed value even when it is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reused after the first parse; the trailing Int and marker parameters are the mask and a
        // null placeholder.
        val constructorRef = this.constructorRef ?:
                RegisterAccountRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return constructorRef.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            password,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterAccountRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
