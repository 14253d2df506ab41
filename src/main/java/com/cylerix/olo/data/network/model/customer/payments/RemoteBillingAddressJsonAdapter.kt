/*
 * Converts a billing-address JSON object to a RemoteBillingAddress and back, using three Moshi
 * adapters fetched once at construction and shared by all thirteen fields. fromJson takes keys in
 * whatever order they arrive and stores each recognised value in a local. Only after the closing
 * brace does it check that id and postal_code were seen, and then it builds the result. toJson
 * writes the same thirteen names in a fixed order.
 */
package com.cylerix.olo.data.network.model.customer.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteBillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteBillingAddress>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson rely
     * on it: "country_code" is index 4 and lands in countryCode, so inserting a name mid-list
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address_1", "address_2", "city",
            "country_code", "is_default", "fax_number", "phone_number", "address_type", "last_name",
            "first_name", "province_code", "postal_code")

    /**
     * Serves the two required strings, id and postal_code; fromJson still null-checks what it
     * returns and throws for either.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "address1")

    /**
     * Boxed Boolean so a missing or JSON-null is_default stays null instead of becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isDefault")

    /**
     * Locals start null, so after the loop null means a required key was never seen; for optional
     * keys, absent and explicit null both end as null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RemoteBillingAddress {
        var id: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var countryCode: String? = null
        var isDefault: Boolean? = null
        var faxNumber: String? = null
        var phoneNumber: String? = null
        var addressType: String? = null
        var lastName: String? = null
        var firstName: String? = null
        var provinceCode: String? = null
        var postalCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still pending after selectName, so it is skipped before
                    // its value to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // A present but null id fails at once, naming both the property and the
                        // JSON key.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> address1 = nullableStringAdapter.fromJson(reader)
                2 -> address2 = nullableStringAdapter.fromJson(reader)
                3 -> city = nullableStringAdapter.fromJson(reader)
                4 -> countryCode = nullableStringAdapter.fromJson(reader)
                5 -> isDefault = nullableBooleanAdapter.fromJson(reader)
                6 -> faxNumber = nullableStringAdapter.fromJson(reader)
                7 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                8 -> addressType = nullableStringAdapter.fromJson(reader)
                9 -> lastName = nullableStringAdapter.fromJson(reader)
                10 -> firstName = nullableStringAdapter.fromJson(reader)
                11 -> provinceCode = nullableStringAdapter.fromJson(reader)
                12 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw Util.unexpectedNull("postalCode", "postal_code", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (id == null) {
            // Required keys may appear anywhere in the object, so their absence can only be judged
            // after endObject; a missing id or postal_code throws rather than returning a partial
            // address.
            throw Util.missingProperty("id", "id", reader)
        }
        if (postalCode == null) {
            throw Util.missingProperty("postalCode", "postal_code", reader)
        }
        return RemoteBillingAddress(
                id = id,
                address1 = address1,
                address2 = address2,
                city = city,
                countryCode = countryCode,
                isDefault = isDefault,
                faxNumber = faxNumber,
                phoneNumber = phoneNumber,
                addressType = addressType,
                lastName = lastName,
                firstName = firstName,
                provinceCode = provinceCode,
                postalCode = postalCode
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteBillingAddress?) {
        if (value == null) {
            // Null is refused rather than written as JSON null; wrap this adapter with nullSafe()
            // to write a nullable address.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values follow the writer's serializeNulls setting: with it off, Moshi
        // drops their names from the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("address_1")
        nullableStringAdapter.toJson(writer, value.address1)
        writer.name("address_2")
        nullableStringAdapter.toJson(writer, value.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("is_default")
        nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.name("fax_number")
        nullableStringAdapter.toJson(writer, value.faxNumber)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("address_type")
        nullableStringAdapter.toJson(writer, value.addressType)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("province_code")
        nullableStringAdapter.toJson(writer, value.provinceCode)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteBillingAddress)"
    }
}
