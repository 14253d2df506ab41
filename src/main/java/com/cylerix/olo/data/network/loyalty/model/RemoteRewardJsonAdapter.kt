/*
 * Converts a loyalty reward between a JSON object and a RemoteReward using Moshi's streaming
 * JsonReader and JsonWriter. The constructor looks up one delegate adapter per value type once,
 * and both directions reuse them for every field. Reading matches each key against a fixed options
 * table and keeps values in nullable locals. It builds the object only after the whole JSON object
 * is consumed, so required fields are checked at the end. Writing emits the same nineteen keys in
 * a fixed order.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import java.util.Objects

class RemoteRewardJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteReward>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order, and reordering or inserting a key here without renumbering them sends
     * values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promotion_type", "image_url", "claimed_at", "redeemed_at", "spots_to_redeem", "promotion_start_at",
        "merchant_id", "discount_type", "merchants", "group_id", "claim_id", "promotion_name", "min_purchase_amount",
        "promotion_id", "description", "discount_value", "claim_validity_start_at", "claim_validity_end_at",
        "promotion_end_at"
    )

    /**
     * The boxed Integer type lets this adapter return null for a JSON null, unlike intAdapter, and
     * the last argument names the property in the error raised if Moshi has no adapter for the
     * type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "promotionType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "imageUrl"
    )

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(),
        "claimedAt"
    )

    /**
     * Serves the two required integers, spotsToRedeem and promotionId, which have no null value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "spotsToRedeem"
    )

    /**
     * merchants, groupId and claimId are typed Any?, so their JSON comes back as whatever plain
     * values, lists or maps Moshi's object adapter produces.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java, emptySet(),
        "merchants"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "promotionName"
    )

    override fun fromJson(reader: JsonReader): RemoteReward? {
        var promotionType: Int? = null
        var imageUrl: String? = null
        var claimedAt: ZonedDateTime? = null
        var redeemedAt: ZonedDateTime? = null
        var spotsToRedeem: Int? = null
        var promotionStartAt: ZonedDateTime? = null
        var merchantId: Int? = null
        var discountType: Int? = null
        var merchants: Any? = null
        var groupId: Any? = null
        var claimId: Any? = null
        var promotionName: String? = null
        var minPurchaseAmount: String? = null
        var promotionId: Int? = null
        var description: String? = null
        var discountValue: String? = null
        var claimValidityStartAt: ZonedDateTime? = null
        var claimValidityEndAt: ZonedDateTime? = null
        var promotionEndAt: ZonedDateTime? = null

        // beginObject throws if the next token is not an object, so an array or a null here fails
        // instead of returning null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, and a repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> promotionType = nullableIntAdapter.fromJson(reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> claimedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                3 -> redeemedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                // A required key present with an explicit null fails here with unexpectedNull,
                // while a key that never appears is caught later by missingProperty.
                4 -> spotsToRedeem = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spotsToRedeem", "spots_to_redeem", reader)
                5 -> promotionStartAt = nullableZonedDateTimeAdapter.fromJson(reader)
                6 -> merchantId = nullableIntAdapter.fromJson(reader)
                7 -> discountType = nullableIntAdapter.fromJson(reader)
                8 -> merchants = nullableAnyAdapter.fromJson(reader)
                9 -> groupId = nullableAnyAdapter.fromJson(reader)
                10 -> claimId = nullableAnyAdapter.fromJson(reader)
                11 -> promotionName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promotionName", "promotion_name", reader)
                12 -> minPurchaseAmount = nullableStringAdapter.fromJson(reader)
                13 -> promotionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promotionId", "promotion_id", reader)
                14 -> description = nullableStringAdapter.fromJson(reader)
                15 -> discountValue = nullableStringAdapter.fromJson(reader)
                16 -> claimValidityStartAt = nullableZonedDateTimeAdapter.fromJson(reader)
                17 -> claimValidityEndAt = nullableZonedDateTimeAdapter.fromJson(reader)
                18 -> promotionEndAt = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens after endObject, so absent required keys are reported only once the
        // object is fully read, and for example {"promotion_id":7,"promotion_name":"A"} leaves
        // spotsToRedeem null and throws missingProperty for spots_to_redeem.
        return RemoteReward(promotionType,
            imageUrl,
            claimedAt,
            redeemedAt,
            spotsToRedeem ?: throw Util.missingProperty("spotsToRedeem", "spots_to_redeem", reader),
            promotionStartAt,
            merchantId,
            discountType,
            merchants,
            groupId,
            claimId,
            promotionName ?: throw Util.missingProperty("promotionName", "promotion_name", reader),
            minPurchaseAmount,
            promotionId ?: throw Util.missingProperty("promotionId", "promotion_id", reader),
            description,
            discountValue,
            claimValidityStartAt,
            claimValidityEndAt,
            promotionEndAt)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteReward?) {
        // A null reward is rejected rather than written as JSON null.
        val value = Objects.requireNonNull<RemoteReward>(value_, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is named unconditionally, but with JsonWriter's default serializeNulls of
        // false a null value drops its pending name, so null fields are left out of the output.
        writer.name("promotion_type")
        nullableIntAdapter.toJson(writer, value.promotionType)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("claimed_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.claimedAt)
        writer.name("redeemed_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.redeemedAt)
        writer.name("spots_to_redeem")
        intAdapter.toJson(writer, value.spotsToRedeem)
        writer.name("promotion_start_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.promotionStartAt)
        writer.name("merchant_id")
        nullableIntAdapter.toJson(writer, value.merchantId)
        writer.name("discount_type")
        nullableIntAdapter.toJson(writer, value.discountType)
        writer.name("merchants")
        nullableAnyAdapter.toJson(writer, value.merchants)
        writer.name("group_id")
        nullableAnyAdapter.toJson(writer, value.groupId)
        writer.name("claim_id")
        nullableAnyAdapter.toJson(writer, value.claimId)
        writer.name("promotion_name")
        stringAdapter.toJson(writer, value.promotionName)
        writer.name("min_purchase_amount")
        nullableStringAdapter.toJson(writer, value.minPurchaseAmount)
        writer.name("promotion_id")
        intAdapter.toJson(writer, value.promotionId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("discount_value")
        nullableStringAdapter.toJson(writer, value.discountValue)
        writer.name("claim_validity_start_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.claimValidityStartAt)
        writer.name("claim_validity_end_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.claimValidityEndAt)
        writer.name("promotion_end_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.promotionEndAt)
        writer.endObject()
    }

    /**
     * Gives a fixed label when the adapter is printed, such as in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteReward)"
    }
}
