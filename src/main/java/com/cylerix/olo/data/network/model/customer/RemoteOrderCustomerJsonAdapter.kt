/*
 * Reads and writes RemoteOrderCustomer as a JSON object of twelve keys, using three Moshi
 * adapters: nullable strings, required strings and a nullable boxed Int. fromJson collects each
 * key into a local variable and builds the object only after the JSON object closes. It fails if
 * email, firstName or lastName is null or missing. toJson writes every key in the same fixed order
 * as the options list.
 */
package com.cylerix.olo.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteOrderCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteOrderCustomer>() {
    /**
     * selectName returns each name's position in this list, so reordering it without renumbering
     * the when branches in fromJson would send values to the wrong variables. For example, "id" at
     * index 3 goes to the Int adapter.
     */
    private val options =
        JsonReader.Options.of(
            "city",
            "email",
            "firstName",
            "id",
            "lastName",
            "phone",
            "phoneNo",
            "cyleRixCustomerId",
            "state",
            "street1",
            "street2",
            "zip",
        )

    /**
     * Built once when this adapter is constructed and reused for every nullable string field, not
     * only city.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null is read as a null id instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RemoteOrderCustomer {
        var city: String? = null
        var email: String? = null
        var firstName: String? = null
        var id: Int? = null
        var lastName: String? = null
        var phone: String? = null
        var phoneNo: String? = null
        var cyleRixCustomerId: String? = null
        var state: String? = null
        var street1: String? = null
        var street2: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable fields accept a JSON null without error. A key that appears twice keeps
                // its last value.
                0 -> city = nullableStringAdapter.fromJson(reader)
                // For required fields, an explicit null throws here, naming the field and the
                // reader's path, before the rest of the object is read.
                1 ->
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                2 ->
                    firstName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                3 -> id = nullableIntAdapter.fromJson(reader)
                4 ->
                    lastName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
                6 -> phoneNo = nullableStringAdapter.fromJson(reader)
                7 -> cyleRixCustomerId = nullableStringAdapter.fromJson(reader)
                8 -> state = nullableStringAdapter.fromJson(reader)
                9 -> street1 = nullableStringAdapter.fromJson(reader)
                10 -> street2 = nullableStringAdapter.fromJson(reader)
                11 -> zip = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after endObject. Nullable fields that
        // never appeared stay null.
        return RemoteOrderCustomer(
            city = city,
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            id = id,
            cyleRixCustomerId = cyleRixCustomerId,
            street1 = street1,
            street2 = street2,
            state = state,
            zip = zip,
            phoneNumber1 = phone,
            phoneNumber2 = phoneNo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RemoteOrderCustomer?,
    ) {
        // Writing a null customer is rejected; to write a JSON null, callers must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("id")
        // Whether a null id, or any other null field, is written as null or dropped depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phoneNumber1)
        writer.name("phoneNo")
        nullableStringAdapter.toJson(writer, value.phoneNumber2)
        writer.name("cyleRixCustomerId")
        nullableStringAdapter.toJson(writer, value.cyleRixCustomerId)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("street1")
        nullableStringAdapter.toJson(writer, value.street1)
        writer.name("street2")
        nullableStringAdapter.toJson(writer, value.street2)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteOrderCustomer)"
    }
}
