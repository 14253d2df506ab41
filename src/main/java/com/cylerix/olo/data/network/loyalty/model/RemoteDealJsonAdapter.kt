/*
 * Converts RemoteDeal to and from JSON with Moshi's streaming reader and writer. The constructor
 * looks up one delegate adapter for each distinct property type from the given Moshi instance, and
 * fromJson and toJson reuse those delegates for every field of that type. Reading walks the object
 * key by key, matches each name against a fixed options table by index and collects the values
 * into locals. It builds the data class only once the object closes, and fails on absent or null
 * required fields. Writing emits the nineteen keys in the same fixed order as the table.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.LocalDateTime

/**
 * Takes the Moshi instance only to resolve delegates; because the lookups run during construction,
 * a Moshi with no registered LocalDateTime adapter fails here rather than at the first parse.
 */
class RemoteDealJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteDeal>() {
    /**
     * selectName returns a position in this list, so this order is the contract for the when
     * branches in fromJson: index 0 is promotion_type, 12 is promotion_name and 18 is
     * promotion_end_at. Inserting or reordering a key shifts every later index.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "promotion_type",
            "promotion_id",
            "merchant_id",
            "merchants",
            "claim_validity_end_at",
            "image_url",
            "redeemed_at",
            "min_purchase_amount",
            "discount_value",
            "claimed_at",
            "spots_to_redeem",
            "group_id",
            "promotion_name",
            "discount_type",
            "promotion_start_at",
            "claim_id",
            "claim_validity_start_at",
            "description",
            "promotion_end_at",
        )
    /**
     * The boxed Integer class makes JSON null acceptable; this adapter is shared by
     * promotion_type, merchant_id, spots_to_redeem and claim_id. The last argument only labels
     * lookup errors.
     */
    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
                Int::class.javaObjectType,
                emptySet(),
                "promotionType",
            )
    /**
     * Primitive int lookup, used only for promotion_id, which the data class declares non-null.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
                Int::class.java,
                emptySet(),
                "promotionId",
            )
    /**
     * Untyped adapter for merchants, discount_value, group_id and discount_type; it yields maps,
     * lists, strings, doubles, booleans or null, so a numeric discount_value such as 10 comes back
     * as 10.0.
     */
    val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(
                Any::class.java,
                emptySet(),
                "merchants",
            )
    /**
     * Five timestamp fields share this adapter; their text format is whatever the LocalDateTime
     * adapter registered on the Moshi instance implements.
     */
    val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(
                LocalDateTime::class.java,
                emptySet(),
                "claimValidityEndAt",
            )
    /**
     * Nullable strings: image_url and min_purchase_amount.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
                String::class.java,
                emptySet(),
                "imageUrl",
            )
    /**
     * Non-null strings: promotion_name and description; fromJson turns a null from this adapter
     * into an error.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
                String::class.java,
                emptySet(),
                "promotionName",
            )

    /**
     * Reads one JSON object into a RemoteDeal. Each key is handled as it arrives, so key order in
     * the payload does not matter, and a key that appears twice keeps its last value because each
     * branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): RemoteDeal {
        // Every local starts null, which also means "not seen"; for optional fields an absent key
        // and an explicit JSON null therefore give the same result.
        var promotionType: Int? = null
        var promotionId: Int? = null
        var merchantId: Int? = null
        var merchants: kotlin.Any? = null
        var claimValidityEndAt: LocalDateTime? = null
        var imageUrl: String? = null
        var redeemedAt: LocalDateTime? = null
        var minPurchaseAmount: String? = null
        var discountValue: kotlin.Any? = null
        var claimedAt: LocalDateTime? = null
        var spotsToRedeem: Int? = null
        var groupId: kotlin.Any? = null
        var promotionName: String? = null
        var discountType: kotlin.Any? = null
        var promotionStartAt: LocalDateTime? = null
        var claimId: Int? = null
        var claimValidityStartAt: LocalDateTime? = null
        var description: String? = null
        var promotionEndAt: LocalDateTime? = null
        // The reader must be positioned at an object; anything else makes beginObject throw before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name when it matches an options entry and returns its index;
            // for an unmatched name it returns -1 without consuming it, which is why that branch
            // calls skipName.
            when (reader.selectName(options)) {
                0 -> promotionType = nullableIntAdapter.fromJson(reader)
                // An explicit null for promotion_id fails here with unexpectedNull, which names
                // both the property and the JSON key; this is a different error from the
                // missingProperty raised later for an absent key.
                1 ->
                    promotionId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "promotionId",
                            "promotion_id",
                            reader,
                        )

                2 -> merchantId = nullableIntAdapter.fromJson(reader)
                3 -> merchants = nullableAnyAdapter.fromJson(reader)
                4 -> claimValidityEndAt = nullableLocalDateTimeAdapter.fromJson(reader)
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
                6 -> redeemedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                7 -> minPurchaseAmount = nullableStringAdapter.fromJson(reader)
                8 -> discountValue = nullableAnyAdapter.fromJson(reader)
                9 -> claimedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                10 -> spotsToRedeem = nullableIntAdapter.fromJson(reader)
                11 -> groupId = nullableAnyAdapter.fromJson(reader)
                // promotion_name follows the same rule: a JSON null is rejected as it is read, not
                // left for construction.
                12 ->
                    promotionName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "promotionName",
                            "promotion_name",
                            reader,
                        )

                13 -> discountType = nullableAnyAdapter.fromJson(reader)
                14 -> promotionStartAt = nullableLocalDateTimeAdapter.fromJson(reader)
                15 -> claimId = nullableIntAdapter.fromJson(reader)
                16 -> claimValidityStartAt = nullableLocalDateTimeAdapter.fromJson(reader)
                // description is the third required field; its property and JSON names are the
                // same, hence the repeated argument.
                17 ->
                    description =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )

                18 -> promotionEndAt = nullableLocalDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // unknown keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader ends up after this object, which matters when
        // RemoteDeal values are read from inside an array or a parent object.
        reader.endObject()
        // Required fields that are still null here were never seen; for example, a payload holding
        // only {"promotion_name":"X","description":"Y"} fails with missingProperty for
        // promotionId. Optional fields pass through as null.
        return RemoteDeal(
            promotionType = promotionType,
            promotionId =
                promotionId ?: throw Util.missingProperty("promotionId", "promotion_id", reader),
            merchantId = merchantId,
            merchants = merchants,
            claimValidityEndAt = claimValidityEndAt,
            imageUrl = imageUrl,
            redeemedAt = redeemedAt,
            minPurchaseAmount = minPurchaseAmount,
            discountValue = discountValue,
            claimedAt = claimedAt,
            spotsToRedeem = spotsToRedeem,
            groupId = groupId,
            promotionName =
                promotionName ?: throw Util.missingProperty("promotionName", "promotion_name", reader),
            discountType = discountType,
            promotionStartAt = promotionStartAt,
            claimId = claimId,
            claimValidityStartAt = claimValidityStartAt,
            description = description ?: throw Util.missingProperty("description", "description", reader),
            promotionEndAt = promotionEndAt,
        )
    }

    /**
     * Writes every property under its snake_case key, in the same order as the options table. Null
     * optional values go through their nullable delegates, and whether their keys appear in the
     * output depends on the writer's serializeNulls setting.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: RemoteDeal?,
    ) {
        // A null RemoteDeal is refused rather than written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotion_type")
        nullableIntAdapter.toJson(writer, value.promotionType)
        writer.name("promotion_id")
        intAdapter.toJson(writer, value.promotionId)
        writer.name("merchant_id")
        nullableIntAdapter.toJson(writer, value.merchantId)
        writer.name("merchants")
        nullableAnyAdapter.toJson(writer, value.merchants)
        writer.name("claim_validity_end_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.claimValidityEndAt)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("redeemed_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.redeemedAt)
        writer.name("min_purchase_amount")
        nullableStringAdapter.toJson(writer, value.minPurchaseAmount)
        writer.name("discount_value")
        nullableAnyAdapter.toJson(writer, value.discountValue)
        writer.name("claimed_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.claimedAt)
        writer.name("spots_to_redeem")
        nullableIntAdapter.toJson(writer, value.spotsToRedeem)
        writer.name("group_id")
        nullableAnyAdapter.toJson(writer, value.groupId)
        writer.name("promotion_name")
        stringAdapter.toJson(writer, value.promotionName)
        writer.name("discount_type")
        nullableAnyAdapter.toJson(writer, value.discountType)
        writer.name("promotion_start_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.promotionStartAt)
        writer.name("claim_id")
        nullableIntAdapter.toJson(writer, value.claimId)
        writer.name("claim_validity_start_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.claimValidityStartAt)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("promotion_end_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.promotionEndAt)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RemoteDeal)"
}
