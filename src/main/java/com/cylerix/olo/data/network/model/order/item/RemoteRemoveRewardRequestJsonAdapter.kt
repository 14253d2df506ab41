/*
 * Reads and writes RemoteRemoveRewardRequest as a JSON object with the keys rewardId and
 * cyleRixCustomerId, using one String adapter from Moshi for both. fromJson keeps each value in a
 * nullable local while it loops over the keys. It then requires both values before it builds the
 * request. toJson writes the two keys in the same order.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Objects

class RemoteRemoveRewardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteRemoveRewardRequest>() {
    /**
     * Index 0 is rewardId and index 1 is cyleRixCustomerId, matching the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("rewardId", "cyleRixCustomerId")
    /**
     * Both fields share this adapter, since each is a non-null String.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rewardId")

    /**
     * An explicit JSON null fails at its key through unexpectedNull. An absent key fails after
     * endObject through missingProperty, and rewardId is checked first. A repeated key keeps its
     * last value. For example, {"rewardId":"r"} reads rewardId and then throws missingProperty for
     * cyleRixCustomerId.
     */
    override fun fromJson(reader: JsonReader): RemoteRemoveRewardRequest {
        var remoteRemoveRewardRequest: RemoteRemoveRewardRequest? = null
        var rewardId: String? = null
        var cyleRixCustomerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rewardId = stringAdapter.fromJson(reader)
                    if (rewardId == null) {
                        throw Util.unexpectedNull("rewardId", "rewardId", reader)
                    }
                }
                1 -> {
                    cyleRixCustomerId = stringAdapter.fromJson(reader)
                    if (cyleRixCustomerId == null) {
                        throw Util.unexpectedNull("cyleRixCustomerId", "cyleRixCustomerId",
                            reader)
                    }
                }
                -1 -> {
                    // selectName returned -1 here, so the unknown key and its value are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (rewardId == null) {
            throw Util.missingProperty("rewardId", "rewardId", reader)
        }
        if (cyleRixCustomerId == null) {
            throw Util.missingProperty("cyleRixCustomerId", "cyleRixCustomerId", reader)
        }
        remoteRemoveRewardRequest = RemoteRemoveRewardRequest(rewardId, cyleRixCustomerId)
        return remoteRemoveRewardRequest
    }

    /**
     * Throws NullPointerException for a null value unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RemoteRemoveRewardRequest?) {
        val nonNullValue = Objects.requireNonNull<RemoteRemoveRewardRequest>(value,
            "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rewardId")
        stringAdapter.toJson(writer, nonNullValue.rewardId)
        writer.name("cyleRixCustomerId")
        stringAdapter.toJson(writer, nonNullValue.cyleRixCustomerId)
        writer.endObject()
    }

    /**
     * 47 only sets the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("RemoteRemoveRewardRequest")
            .append(')') }
}
