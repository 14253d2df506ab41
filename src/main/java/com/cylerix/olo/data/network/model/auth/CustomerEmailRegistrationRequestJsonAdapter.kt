/*
 * Serializes CustomerEmailRegistrationRequest to and from JSON with the keys email, device_info,
 * locale and redirect_options. Because redirect_options has a Kotlin default, fromJson does not
 * call the plain constructor. Instead it records in a bit mask which defaulted parameters were
 * supplied. It then invokes the synthetic defaults constructor through reflection, keeping that
 * constructor in a volatile field after first use.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerEmailRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerEmailRegistrationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "device_info", "locale", "redirect_options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceInfo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "redirectOptions")

    /**
     * Filled lazily by fromJson; two threads may both look up the constructor on first use, and
     * each simply stores the same result.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerEmailRegistrationRequest>? = null

    override fun fromJson(reader: JsonReader): CustomerEmailRegistrationRequest? {
        var redirectOptions: Int? = 0
        reader.beginObject()

        // Each set bit marks a constructor parameter that should take its default; starting from
        // -1 sets them all, and only parameters actually read get their bit cleared.
        var _mask0 = -1
        var email: String? = null
        var deviceInfo: String? = null
        var locale: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                1 -> deviceInfo = nullableStringAdapter.fromJson(reader)
                2 -> {
                    locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
                            "locale", reader)
                }
                3 -> {
                    redirectOptions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectOptions",
                            "redirect_options", reader)
                    // redirect_options is the fourth parameter, index 3, so clearing bit 0x8 tells
                    // the constructor to use the parsed value. Example: with the key present the
                    // mask becomes 0xfffffff7; without it the mask stays -1, the 0 held in
                    // redirectOptions is ignored, and the default of 1 applies.
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("LocalVariableName")
        val localConstructorRef = constructorRef
        val result = if (localConstructorRef == null) {
            // The parameter types follow the declared fields, plus two trailing entries: the int
            // mask and the default-constructor marker type, which the call passes as null.
            val localConstructor: Constructor<CustomerEmailRegistrationRequest> = CustomerEmailRegistrationRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
            localConstructor
        } else localConstructorRef

        return result.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                deviceInfo,
                locale ?: throw Util.missingProperty("locale", "locale", reader),
                redirectOptions, _mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CustomerEmailRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("device_info")
        nullableStringAdapter.toJson(writer, value.deviceInfo)

        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)

        writer.name("redirect_options")
        intAdapter.toJson(writer, value.redirectOptions)

        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CustomerEmailRegistrationRequest").append(')')
    }
}
