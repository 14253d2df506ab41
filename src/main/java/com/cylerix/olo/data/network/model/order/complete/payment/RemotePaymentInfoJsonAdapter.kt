/*
 * Reads and writes RemotePaymentInfo JSON, building instances through the Kotlin default-argument
 * constructor so that a property whose key is absent takes its declared default. fromJson clears
 * one bit of mask0 for each key it sees. It then looks up that synthetic constructor by
 * reflection, caches it in constructorRef, and passes the four values plus the mask. toJson writes
 * all four keys in options order, mapping giftCardNumber to the giftCardNum key.
 */
package com.cylerix.olo.data.network.model.order.complete.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class RemotePaymentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemotePaymentInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount",
            "giftCardNum",
            "tipAmount",
            "vtsPaymentInfo")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java,
            emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "giftCardNumber")

    private val nullableVtsPaymentInfoAdapter: JsonAdapter<VtsPaymentInfo?> =
            moshi.adapter<VtsPaymentInfo?>(VtsPaymentInfo::class.java, emptySet(), "vtsPaymentInfo")

    @Volatile
    private var constructorRef: Constructor<RemotePaymentInfo>? = null

    override fun fromJson(reader: JsonReader): RemotePaymentInfo {
        var amount: BigDecimal? = null
        var giftCardNumber: String? = null
        var tipAmount: String? = null
        var vtsPaymentInfo: VtsPaymentInfo? = null
        // Each set bit tells the default constructor to use the default for that parameter: bit 0
        // amount, bit 1 giftCardNumber, bit 2 tipAmount, bit 3 vtsPaymentInfo. Starting at -1
        // means every parameter defaults until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    giftCardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    tipAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    vtsPaymentInfo = nullableVtsPaymentInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: with only amount and tipAmount present, mask0 ends as -1 with bits 0 and 2
        // cleared, which is 0xfffffffa or -6, so giftCardNumber and vtsPaymentInfo take their
        // defaults.
        reader.endObject()
        // The field is read once into a local. If two threads race on the first call, each finds
        // the same constructor, and either write leaves a usable value in the volatile field.
        val localConstructor = this.constructorRef
        return if (localConstructor == null) {
            // The trailing Int and DEFAULT_CONSTRUCTOR_MARKER parameters select the constructor
            // Kotlin generates for default arguments, and the null passed last fills that marker
            // slot.
            val constructor = RemotePaymentInfo::class.java.getDeclaredConstructor(BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    VtsPaymentInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor.newInstance(amount,
                    giftCardNumber,
                    tipAmount,
                    vtsPaymentInfo,
                    mask0,
                    null)
        } else {
            localConstructor.newInstance(amount,
                    giftCardNumber,
                    tipAmount,
                    vtsPaymentInfo,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RemotePaymentInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value.amount)
        writer.name("giftCardNum")
        nullableStringAdapter.toJson(writer, value.giftCardNumber)
        writer.name("tipAmount")
        nullableStringAdapter.toJson(writer, value.tipAmount)
        writer.name("vtsPaymentInfo")
        nullableVtsPaymentInfoAdapter.toJson(writer, value.vtsPaymentInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(
            40) { append("GeneratedJsonAdapter(").append("RemotePaymentInfo").append(')') }
}
