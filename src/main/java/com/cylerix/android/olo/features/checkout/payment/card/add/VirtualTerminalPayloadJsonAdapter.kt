/*
 * Converts VirtualTerminalPayload to and from JSON by hand, using Moshi's streaming reader and
 * writer. Reading walks the object's keys once and matches each key against a fixed name table. It
 * reads each value through a shared String or Boolean adapter, then checks that all seven fields
 * arrived before it builds the payload. Writing emits the same seven keys in the same order. Both
 * directions reject nulls instead of producing a partial result.
 */
package com.cylerix.android.olo.features.checkout.payment.card.add

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the two value adapters below and is not kept.
 */
class VirtualTerminalPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualTerminalPayload>() {

    /**
     * Prepared key table for the reader. selectName returns the position of a matching key, so the
     * order here fixes the numbers used in fromJson. For example, "cardBin" is 4.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "zipCode",
        "saveCard",
        "cardNumber",
        "cardBin",
        "cardExp",
        "cardholderName"
    )

    /**
     * Resolved once and shared by all six text fields, not only token.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    /**
     * Looked up by the primitive boolean type and used only for the saveCard flag.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "saveCard"
    )

    override fun fromJson(reader: JsonReader): VirtualTerminalPayload? {
        // Each local starts as null, so after the loop a null means that key never appeared in the
        // input.
        var token: String? = null
        var zipCode: String? = null
        var saveCard: Boolean? = null
        var cardNumber: String? = null
        var cardBin: String? = null
        var cardExp: String? = null
        var cardholderName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each key is matched against the name table, and a key not in the table yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails at once and names the field, instead
                    // of being treated as absent.
                    token = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("token", "token", reader)
                }
                1 -> {
                    zipCode = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("zipCode", "zipCode", reader)
                }
                2 -> {
                    saveCard = booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("saveCard", "saveCard", reader)
                }
                3 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("cardNumber", "cardNumber", reader)
                }
                4 -> {
                    cardBin = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("cardBin", "cardBin", reader)
                }
                5 -> {
                    cardExp = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("cardExp", "cardExp", reader)
                }
                6 -> {
                    cardholderName = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("cardholderName", "cardholderName", reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        // Closes the object before validation, so a missing-field error is raised only after the
        // whole object has been read.
        reader.endObject()

        // Only the first missing field is reported, checked in declaration order. Input lacking
        // both zipCode and cardBin fails on zipCode.
        if (token == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("token", "token", reader)
        } else if (zipCode == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("zipCode", "zipCode", reader)
        } else if (saveCard == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("saveCard", "saveCard", reader)
        } else if (cardNumber == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("cardNumber", "cardNumber", reader)
        } else if (cardBin == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("cardBin", "cardBin", reader)
        } else if (cardExp == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("cardExp", "cardExp", reader)
        } else if (cardholderName == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("cardholderName", "cardholderName", reader)
        } else {
            // Reached only when all seven locals are non-null, so Kotlin smart-casts them to the
            // non-null constructor parameters.
            return VirtualTerminalPayload(
                token = token,
                zipCode = zipCode,
                saveCard = saveCard == true,
                cardNumber = cardNumber,
                cardBin = cardBin,
                cardExp = cardExp,
                cardholderName = cardholderName
            )
        }
    }

    /**
     * Writes the seven keys in the same order as the name table. Each value goes through the same
     * adapter used for reading it.
     */
    override fun toJson(writer: JsonWriter, value: VirtualTerminalPayload?) {
        // A null payload is refused here rather than written out as a JSON null.
        val safeValue = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, safeValue.token)

        writer.name("zipCode")
        stringAdapter.toJson(writer, safeValue.zipCode)

        writer.name("saveCard")
        booleanAdapter.toJson(writer, safeValue.saveCard)

        writer.name("cardNumber")
        stringAdapter.toJson(writer, safeValue.cardNumber)

        writer.name("cardBin")
        stringAdapter.toJson(writer, safeValue.cardBin)

        writer.name("cardExp")
        stringAdapter.toJson(writer, safeValue.cardExp)

        writer.name("cardholderName")
        stringAdapter.toJson(writer, safeValue.cardholderName)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VirtualTerminalPayload)"
}
