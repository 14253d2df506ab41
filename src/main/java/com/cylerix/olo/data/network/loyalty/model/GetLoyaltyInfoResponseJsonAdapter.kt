/*
 * Converts GetLoyaltyInfoResponse to and from JSON with keys customer_id, available_spots, deals
 * and rewards. fromJson reads known keys into locals and skips unknown ones. It records in an int
 * mask which defaulted maps were present, then builds the object through the reflected defaults
 * constructor so that absent maps become empty. toJson writes every property in declaration order
 * using the same per-type adapters that parsing uses.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class GetLoyaltyInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLoyaltyInfoResponse>() {
    /**
     * Option indexes 0 to 3 match the constructor parameter positions, which is why bit 2 stands
     * for deals and bit 3 for rewards in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer_id", "available_spots", "deals", "rewards")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "customerId",
    )

    /**
     * Nullable BigDecimal adapter, so available_spots may be null or absent and stays null without
     * error.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "availableSpots",
    )

    /**
     * MutableMap as the raw type corresponds to java.util.Map on the JVM, matching the Map
     * parameter type used in the constructor lookup.
     */
    private val mapOfStringRemoteDealAdapter: JsonAdapter<Map<String, RemoteDeal>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            RemoteDeal::class.java,
        ),
        emptySet(),
        "deals",
    )

    private val mapOfStringRemoteRewardAdapter: JsonAdapter<Map<String, RemoteReward>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            RemoteReward::class.java,
        ),
        emptySet(),
        "rewards",
    )

    /**
     * Caches the reflective constructor after first use; volatile so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<GetLoyaltyInfoResponse>? = null

    override fun fromJson(reader: JsonReader): GetLoyaltyInfoResponse {
        var customerId: String? = null
        var availableSpots: BigDecimal? = null
        var deals: Map<String, RemoteDeal>? = null
        var rewards: Map<String, RemoteReward>? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerId", "customer_id", reader)

                // No mask bit here because availableSpots has no default value; if absent it is
                // simply passed as null.
                1 -> availableSpots = nullableBigDecimalAdapter.fromJson(reader)
                2 -> {
                    deals = mapOfStringRemoteDealAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deals", "deals", reader)
                    // Clears bit 2: -1 and 0xfffffffb gives binary ...11111011, telling the
                    // constructor to use the parsed deals map.
                    mask = mask and 0xfffffffbL.toInt()
                }

                3 -> {
                    rewards = mapOfStringRemoteRewardAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rewards", "rewards", reader)
                    // Clears bit 3. With only rewards present the mask ends as 0xfffffff7, so bit
                    // 2 stays set and deals becomes emptyMap() even though null is passed.
                    mask = mask and 0xfffffff7L.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter types must match the Kotlin defaults constructor exactly, including the
        // trailing int mask and the marker type, or getDeclaredConstructor throws.
        val localConstructor: Constructor<GetLoyaltyInfoResponse> =
            this.constructorRef ?: GetLoyaltyInfoResponse::class.java.getDeclaredConstructor(
                String::class.java,
                BigDecimal::class.java,
                Map::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Missing customer_id throws here after the whole object has been consumed; deals or
        // rewards may be null locals, but only when their mask bits are still set.
        return localConstructor.newInstance(
            customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
            availableSpots,
            deals,
            rewards,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetLoyaltyInfoResponse?,
    ) {
        // Null values are refused; callers needing JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_id")
        stringAdapter.toJson(writer, value.customerId)
        writer.name("available_spots")
        nullableBigDecimalAdapter.toJson(writer, value.availableSpots)
        writer.name("deals")
        mapOfStringRemoteDealAdapter.toJson(writer, value.deals)
        writer.name("rewards")
        mapOfStringRemoteRewardAdapter.toJson(writer, value.rewards)
        writer.endObject()
    }

    /**
     * 50 is just the builder's initial capacity.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("GetLoyaltyInfoResponse")
        append(')')
    }
}
