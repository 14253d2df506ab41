/*
 * Converts GetLoyaltyInfoRequest to and from the JSON keys email, phone and merchant_id. Parsing
 * reads each known key into a local, skips unknown ones, and tracks which defaulted parameters
 * were supplied in an int mask. It then calls the class's synthetic defaults constructor through
 * reflection, which fills any unsupplied phone with its default. Writing emits all three keys in a
 * fixed order.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetLoyaltyInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLoyaltyInfoRequest>() {
    /**
     * selectName returns the index of the matching name here, so 0 is email, 1 is phone, 2 is
     * merchant_id, and -1 is an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone", "merchant_id")

    /**
     * Shared by email and phone, so a JSON null is accepted for either field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    /**
     * Non-null adapter for merchantId; a null result is turned into an error where it is read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "merchantId",
    )

    /**
     * Cached constructor lookup; volatile so a lookup done on one thread is visible to others, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetLoyaltyInfoRequest>? = null

    override fun fromJson(reader: JsonReader): GetLoyaltyInfoRequest {
        var email: String? = null
        var phone: String? = null
        var merchantId: String? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)

                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the phone parameter's position: -1 and 0xfffffffd leaves
                    // binary ...11111101, so the constructor keeps the parsed phone even when it
                    // is null instead of its default.
                    mask = mask and 0xfffffffdL.toInt()
                }

                // An explicit null for merchant_id fails at once, while an absent key fails only
                // after the object is fully read.
                2 -> merchantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantId", "merchant_id", reader)

                -1 -> {
                    // The name and its value are both consumed so the loop continues with the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor signature is the three fields plus the int mask and a marker parameter
        // that Kotlin adds to constructors with default arguments.
        val localConstructor: Constructor<GetLoyaltyInfoRequest> =
            this.constructorRef ?: GetLoyaltyInfoRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot; with phone absent the mask stays -1 and phone
        // becomes its null default.
        return localConstructor.newInstance(
            email,
            phone,
            merchantId ?: throw Util.missingProperty("merchantId", "merchant_id", reader),
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetLoyaltyInfoRequest?,
    ) {
        // Rejects a null value rather than writing JSON null; nullSafe() wraps the adapter to
        // allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("merchant_id")
        stringAdapter.toJson(writer, value.merchantId)
        writer.endObject()
    }

    /**
     * Capacity 50 is only a starting buffer size for the short name string.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("GetLoyaltyInfoRequest")
        append(')')
    }
}
