/*
 * Converts AddUpdateAddressRequest to and from a JSON object with eight snake_case keys. fromJson
 * accepts the keys in any order and routes each value by its options index into a nullable local.
 * After endObject it checks that every required key was seen. tag and address_2 may be absent or
 * null, while the other six keys must be present and non-null. toJson writes all eight keys in one
 * fixed order.
 */
package com.cylerix.olo.data.network.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddUpdateAddressRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AddUpdateAddressRequest>() {
    /**
     * The index order here drives the when branches in fromJson, with tag as 0 and is_default as
     * 7. Reordering this list without renumbering those branches would send values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "address_1", "address_2",
            "city", "province_code", "country_code", "postal_code", "is_default")

    /**
     * Both String adapters come from the same Moshi lookup. The nullable one serves the keys that
     * allow JSON null, and the other is paired with unexpectedNull checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tag")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "address1")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): AddUpdateAddressRequest {
        var tag: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var provinceCode: String? = null
        var countryCode: String? = null
        var postalCode: String? = null
        // Every local starts as null, so after the loop null means that the key never appeared,
        // or, for tag and address_2, that it arrived as JSON null.
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tag = nullableStringAdapter.fromJson(reader)
                // A present key with a null value fails immediately, naming both the Kotlin
                // property and the JSON key; for example, {"address_1":null} stops here.
                1 -> address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1",
                        "address_1", reader)
                2 -> address2 = nullableStringAdapter.fromJson(reader)
                3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                        reader)
                4 -> provinceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provinceCode",
                        "province_code", reader)
                5 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                        "country_code", reader)
                6 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
                        "postal_code", reader)
                7 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "is_default", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are reported only here, after the whole object has been consumed.
        // For example, a body without postal_code is read in full, and then missingProperty names
        // postalCode.
        return AddUpdateAddressRequest(
                tag = tag,
                address1 = address1 ?: throw Util.missingProperty("address1", "address_1",
                        reader),
                address2 = address2,
                city = city ?: throw Util.missingProperty("city", "city", reader),
                provinceCode = provinceCode ?: throw Util.missingProperty("provinceCode",
                        "province_code", reader),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
                        reader),
                postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postal_code",
                        reader),
                isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null; callers who need JSON null wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddUpdateAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null tag or address_2 is written as null or dropped along with its name
        // depends on the writer's serializeNulls setting.
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("address_1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address_2")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("province_code")
        stringAdapter.toJson(writer, value_.provinceCode)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddUpdateAddressRequest").append(')')
    }
}
