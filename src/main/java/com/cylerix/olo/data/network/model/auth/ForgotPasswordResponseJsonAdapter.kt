/*
 * Converts between JSON objects and ForgotPasswordResponse for Moshi, mapping poll_token to
 * pollToken and url to url. fromJson reads the keys in any order and skips unknown ones. It
 * records in a bit mask whether url appeared, then builds the object through Kotlin's
 * default-argument constructor, found by reflection and cached. toJson writes both keys in a fixed
 * order. A missing or null poll_token fails the parse, while url may be null or absent.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ForgotPasswordResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ForgotPasswordResponse>() {
    /**
     * selectName returns an index into this list, so 0 means poll_token and 1 means url; the when
     * branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("poll_token", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "pollToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ForgotPasswordResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ForgotPasswordResponse)"

    override fun fromJson(reader: JsonReader): ForgotPasswordResponse {
        var pollToken: String? = null
        var url: String? = null
        // Each set bit tells the constructor to use that parameter's default. Seeing url clears
        // bit 1 with 0xfffffffd, turning -1 into -3, so the parsed url is used instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pollToken =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pollToken", "poll_token", reader)
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is the synthetic constructor Kotlin generates for default arguments, which
        // takes two extra trailing parameters: the mask and a marker passed as null.
        val constructorRef = this.constructorRef ?:
                ForgotPasswordResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return constructorRef.newInstance(
            pollToken ?: throw Util.missingProperty("pollToken", "poll_token", reader),
            url,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ForgotPasswordResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("poll_token")
        stringAdapter.toJson(writer, value.pollToken)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
