/*
 * Converts GiftCardBalanceResponse to and from JSON, mapping the JSON key account to the
 * cardNumber property. fromJson walks the object once and dispatches on the index that selectName
 * returns. It keeps each value in a local variable and builds the response after endObject. Only
 * status is enforced: an explicit null throws unexpectedNull and an absent key throws
 * missingProperty, while the other four stay null when missing. toJson writes all five keys in the
 * same order as options.
 */
package com.cylerix.olo.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class GiftCardBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftCardBalanceResponse>() {

    /**
     * Indices 0 to 4 here must line up with the when branches in fromJson; reordering either one
     * maps values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "code",
        "status",
        "detail",
        "account",
        "balance"
    )

    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Shared by detail and account, since both are optional strings.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "detail")

    private val nullableBigDecimalAdapter =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "balance")

    override fun fromJson(reader: JsonReader): GiftCardBalanceResponse {
        var code: Int? = null
        var status: String? = null
        var detail: String? = null
        var cardNumber: String? = null
        var balance: BigDecimal? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> detail = nullableStringAdapter.fromJson(reader)
                3 -> cardNumber = nullableStringAdapter.fromJson(reader)
                4 -> balance = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped along with their values, so extra fields in
                    // the reply do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return GiftCardBalanceResponse(
            code = code,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            detail = detail,
            cardNumber = cardNumber,
            balance = balance
        )
    }

    override fun toJson(writer: JsonWriter, value: GiftCardBalanceResponse?) {
        // Null input is rejected; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        // Null optional fields are written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)

        writer.name("account")
        nullableStringAdapter.toJson(writer, value.cardNumber)

        writer.name("balance")
        nullableBigDecimalAdapter.toJson(writer, value.balance)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GiftCardBalanceResponse)"
    }
}
