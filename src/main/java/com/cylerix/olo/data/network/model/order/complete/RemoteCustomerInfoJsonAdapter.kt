/*
 * Reads and writes a RemoteCustomerInfo as a flat JSON object of five string-or-null values.
 * fromJson walks the object key by key and matches each name against the options table. It sends
 * each value through one shared nullable string adapter into a local variable, then builds the
 * result once the object closes. toJson writes the same five keys back in a fixed order through
 * that adapter, so a round trip keeps each value.
 */
package com.cylerix.olo.data.network.model.order.complete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteCustomerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteCustomerInfo>() {

    /**
     * Index order here must match the when branches in fromJson. "cyleRixCustomerID" is the wire
     * key for the cyleRixCustomerId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cyleRixCustomerID",
            "firstName",
            "lastName",
            "email",
            "phoneNo")

    /**
     * One adapter serves all five properties, since each is a nullable String, and a JSON null
     * comes back as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "cyleRixCustomerId")

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and a key that
     * never appears leaves its variable null.
     */
    override fun fromJson(reader: JsonReader): RemoteCustomerInfo {
        var cyleRixCustomerId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phoneNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 when the name is not one of
            // the five, without consuming that name.
            when (reader.selectName(options)) {
                0 -> cyleRixCustomerId = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phoneNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteCustomerInfo(cyleRixCustomerId = cyleRixCustomerId,
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNo = phoneNo)
    }

    override fun toJson(writer: JsonWriter, value: RemoteCustomerInfo?) {
        // A null customer is rejected rather than written as JSON null, so callers that need null
        // output must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the same "cyleRixCustomerID" key that fromJson reads, so output parses back
        // to the same values.
        writer.name("cyleRixCustomerID")
        nullableStringAdapter.toJson(writer, value.cyleRixCustomerId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNo")
        nullableStringAdapter.toJson(writer, value.phoneNo)
        writer.endObject()
    }

    override fun toString(): String = buildString(
            40) { append("GeneratedJsonAdapter(").append("RemoteCustomerInfo").append(')') }
}
