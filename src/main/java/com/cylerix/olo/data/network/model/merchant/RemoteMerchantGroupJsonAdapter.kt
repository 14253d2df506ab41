/*
 * Converts a merchant-group JSON object to a RemoteMerchantGroup and back with Moshi. fromJson
 * matches each key against the options table and decodes its value through one of three delegate
 * adapters built at construction. It keeps the results in nullable locals until the object closes,
 * and only then checks the required properties. toJson writes the six keys in a fixed order
 * through the same delegates.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteMerchantGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteMerchantGroup>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * below: id is 0 and subdomain is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "backgroundUrl", "logoUrl",
    "merchants", "name", "subdomain")

    /**
     * Shared by id, logoUrl, name and subdomain; the "id" argument labels the lookup in Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "backgroundUrl")

    /**
     * Types.newParameterizedType is needed because List<RemoteMerchant> has no plain class
     * literal.
     */
    private val listOfRemoteMerchantAdapter: JsonAdapter<List<RemoteMerchant>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteMerchant::class.java),
     emptySet(), "merchants")

    override fun fromJson(reader: JsonReader): RemoteMerchantGroup {
        var id: String? = null
        var backgroundUrl: String? = null
        var logoUrl: String? = null
        var merchants: List<RemoteMerchant>? = null
        var name: String? = null
        var subdomain: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                {
                    // A JSON null fails here at once, while a key that never appears is caught
                    // only after endObject.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                // This property is optional: an absent key and an explicit null both leave it
                // null.
                1 -> backgroundUrl = nullableStringAdapter.fromJson(reader)
                2 ->
                {
                    logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
                        "logoUrl", reader)
                }
                3 ->
                {
                    merchants = listOfRemoteMerchantAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("merchants", "merchants", reader)
                }
                4 ->
                {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                5 ->
                {
                    subdomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subdomain", "subdomain", reader)
                }
                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if id and name are both absent the error names id.
        return RemoteMerchantGroup(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                backgroundUrl = backgroundUrl,
                logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
                merchants = merchants ?: throw Util.missingProperty("merchants", "merchants",
                        reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                subdomain = subdomain ?: throw Util.missingProperty("subdomain", "subdomain",
                        reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: RemoteMerchantGroup?) {
        if (value == null) {
            // A null group is rejected rather than written; wrapping the adapter with nullSafe()
            // covers that case.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("backgroundUrl")
        nullableStringAdapter.toJson(writer, value.backgroundUrl)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("merchants")
        listOfRemoteMerchantAdapter.toJson(writer, value.merchants)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subdomain")
        stringAdapter.toJson(writer, value.subdomain)
        writer.endObject()
    }

    /**
     * 45 is only the builder's starting capacity; the result is
     * GeneratedJsonAdapter(RemoteMerchantGroup).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RemoteMerchantGroup").append(')')
    }
}
