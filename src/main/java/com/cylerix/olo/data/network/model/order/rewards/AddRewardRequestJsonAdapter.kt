/*
 * Reads and writes AddRewardRequest as a flat JSON object with two required string fields.
 * fromJson matches each key against options by index and stores values in local nullables, then
 * builds the request only after the object closes, so key order does not matter and a repeated key
 * keeps its last value. An explicit JSON null fails at that key, while an absent key fails at
 * construction. toJson emits both names in fixed order through the one shared stringAdapter.
 */
package com.cylerix.olo.data.network.model.order.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AddRewardRequest].
 */
class AddRewardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddRewardRequest>() {

    /**
     * The index order must match the when branches in fromJson: 0 is rewardId, 1 is
     * cyleRixCustomerId.
     */
    private val options = JsonReader.Options.of("rewardId", "cyleRixCustomerId")

    /**
     * Both fields reuse this one String adapter; the name argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rewardId")

    override fun fromJson(reader: JsonReader): AddRewardRequest {
        var rewardId: String? = null
        var cyleRixCustomerId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rewardId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rewardId", "rewardId", reader
                    )

                1 -> cyleRixCustomerId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cyleRixCustomerId", "cyleRixCustomerId", reader
                    )

                -1 -> {
                    // Unknown keys are consumed whole, name then value, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AddRewardRequest(
            rewardId = rewardId ?: throw Util.missingProperty("rewardId", "rewardId", reader),
            cyleRixCustomerId = cyleRixCustomerId
                ?: throw Util.missingProperty("cyleRixCustomerId", "cyleRixCustomerId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddRewardRequest?) {
        when {
            // Null input is rejected; callers wanting null output must wrap this adapter with
            // nullSafe().
            value == null -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                writer.name("rewardId")
                stringAdapter.toJson(writer, value.rewardId)

                writer.name("cyleRixCustomerId")
                stringAdapter.toJson(writer, value.cyleRixCustomerId)

                writer.endObject()
            }
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddRewardRequest)"
}
