/*
 * Converts the address JSON object to and from RemoteAddress with Moshi. fromJson matches each
 * name against the options table and reads the value into a local with one of three shared
 * delegate adapters. Once the object closes, it checks that the required fields were present.
 * toJson writes the same eight names back in a fixed order. Only tag and address_2 may be null or
 * absent; the other six fields are required.
 */
package com.cylerix.olo.data.network.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteAddress>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order, and inserting a name in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tag",
        "city",
        "country_code",
        "province_code",
        "address_1",
        "address_2",
        "postal_code",
        "is_default"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tag"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "city"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isDefault"
    )

    override fun fromJson(reader: JsonReader): RemoteAddress {
        // The locals start as null so that, after the loop, null means the key never appeared; a
        // duplicate key simply overwrites the earlier value.
        var tag: String? = null
        var city: String? = null
        var countryCode: String? = null
        var provinceCode: String? = null
        var address1: String? = null
        var address2: String? = null
        var zipCode: String? = null
        var isDefault: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tag = nullableStringAdapter.fromJson(reader)
                // For required fields an explicit JSON null fails at once with unexpectedNull,
                // which names both the Kotlin property and the JSON key, e.g. for "city": null.
                1 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                2 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                3 -> provinceCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("provinceCode", "province_code", reader)
                4 -> address1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address1", "address_1", reader)
                5 -> address2 = nullableStringAdapter.fromJson(reader)
                6 -> zipCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zipCode", "postal_code", reader)
                7 -> isDefault = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
                -1 -> {
                    // An unknown key is consumed with its value so the reader stays positioned at
                    // the next property.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()

        // Required fields that never appeared fail with missingProperty in argument order: for
        // {"city":"X"} the first throw is for countryCode/country_code.
        return RemoteAddress(
            tag = tag,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            provinceCode = provinceCode ?: throw Util.missingProperty("provinceCode", "province_code", reader),
            address1 = address1 ?: throw Util.missingProperty("address1", "address_1", reader),
            address2 = address2,
            zipCode = zipCode ?: throw Util.missingProperty("zipCode", "postal_code", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteAddress?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names go out in the same order as the options table, with the Kotlin zipCode written as
        // postal_code; tag and address_2 are passed to the writer even when null.
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("province_code")
        stringAdapter.toJson(writer, value.provinceCode)
        writer.name("address_1")
        stringAdapter.toJson(writer, value.address1)
        writer.name("address_2")
        nullableStringAdapter.toJson(writer, value.address2)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteAddress)"
}
