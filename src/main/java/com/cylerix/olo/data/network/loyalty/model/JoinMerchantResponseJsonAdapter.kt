/*
 * Converts JoinMerchantResponse to and from JSON with Moshi. fromJson reads the object once and
 * sends each recognized key, found through options, to a per-type delegate adapter, skipping
 * unknown keys. It also records in a bitmask which defaulted parameters were supplied, then calls
 * the data class's synthetic defaults constructor, looked up by reflection once and cached. toJson
 * writes all sixteen keys in a fixed order with the same delegates.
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

class JoinMerchantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JoinMerchantResponse>() {
    /**
     * The position of each name is the index selectName returns, so name i must stay aligned with
     * branch i in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "phone", "has_loyalty", "bday_day", "bday_month", "cards",
        "available_spots", "full_name", "birthdate", "total_checkins",
        "deals", "rewards", "bday_year", "joined", "email", "customer_id", "total_spend",
    )

    /**
     * One delegate per distinct type is shared across properties, so this string adapter also
     * serves full_name, bday_year, email and total_spend. The last argument only labels the
     * property in error messages.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phone")
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasLoyalty")
    val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "bdayDay")
    val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "cards",
    )
    /**
     * Unlike the nullable delegates, this adapter, the two map adapters and stringAdapter have
     * their results null-checked in fromJson, because their properties are non-null.
     */
    val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "availableSpots")
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCheckins")
    val mapOfStringRemoteDealAdapter: JsonAdapter<Map<String, RemoteDeal>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, RemoteDeal::class.java),
        emptySet(),
        "deals",
    )
    val mapOfStringRemoteRewardAdapter: JsonAdapter<Map<String, RemoteReward>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, RemoteReward::class.java),
        emptySet(),
        "rewards",
    )
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerId")

    @Volatile
    var constructorRef: Constructor<JoinMerchantResponse>? = null

    override fun fromJson(reader: JsonReader): JoinMerchantResponse {
        var phone: String? = null; var hasLoyalty: Boolean? = null
        var bdayDay: Any? = null; var bdayMonth: Any? = null
        var cards: List<String?>? = null; var availableSpots: BigDecimal? = null
        var fullName: String? = null; var birthdate: Any? = null
        var totalCheckins: Int? = null; var deals: Map<String, RemoteDeal>? = null
        var rewards: Map<String, RemoteReward>? = null; var bdayYear: String? = null
        var joined: Int? = null; var email: String? = null
        var customerId: String? = null; var totalSpend: String? = null
        // Bits still set tell the default constructor which parameters take their default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the next key, or -1 for an unlisted key,
            // whose name and value are both skipped so extra server fields are ignored.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> phone = nullableStringAdapter.fromJson(reader)
                1 -> hasLoyalty = nullableBooleanAdapter.fromJson(reader)
                2 -> bdayDay = nullableAnyAdapter.fromJson(reader)
                3 -> bdayMonth = nullableAnyAdapter.fromJson(reader)
                4 -> cards = nullableListOfNullableStringAdapter.fromJson(reader)
                // A present but null available_spots fails here with unexpectedNull, while an
                // absent one fails later with missingProperty when the constructor arguments are
                // built.
                5 -> availableSpots = bigDecimalAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("availableSpots", "available_spots", reader)
                6 -> fullName = nullableStringAdapter.fromJson(reader)
                7 -> birthdate = nullableAnyAdapter.fromJson(reader)
                8 -> totalCheckins = nullableIntAdapter.fromJson(reader)
                9 -> {
                    deals = mapOfStringRemoteDealAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deals", "deals", reader)
                    // deals is constructor parameter 9, so this clears bit 9 (0x200). With deals
                    // read and rewards absent, mask ends as 0xFFFFFDFF, and rewards alone falls
                    // back to emptyMap().
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    rewards = mapOfStringRemoteRewardAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rewards", "rewards", reader)
                    // Clears bit 10 (0x400) for rewards, parameter 10. A null result here throws
                    // rather than using the default.
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> bdayYear = nullableStringAdapter.fromJson(reader)
                12 -> joined = nullableIntAdapter.fromJson(reader)
                13 -> email = nullableStringAdapter.fromJson(reader)
                14 -> customerId = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("customerId", "customer_id", reader)
                15 -> totalSpend = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The synthetic constructor takes the sixteen properties, then the Int mask and a marker
        // type that keeps it distinct from the primary constructor.
        val ctor = constructorRef ?: JoinMerchantResponse::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.javaObjectType, Any::class.java, Any::class.java,
            List::class.java, BigDecimal::class.java, String::class.java, Any::class.java,
            Int::class.javaObjectType, Map::class.java, Map::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Arguments follow declaration order. Unset nullable properties pass null, and defaulted
        // ones pass null but are replaced inside the constructor wherever their mask bit is still
        // set. The marker slot receives null.
        return ctor.newInstance(
            phone, hasLoyalty, bdayDay, bdayMonth, cards,
            availableSpots ?: throw Util.missingProperty("availableSpots", "available_spots", reader),
            fullName, birthdate, totalCheckins, deals, rewards, bdayYear, joined, email,
            customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
            totalSpend, mask, null,
        )
    }

    override fun toJson(writer: JsonWriter, value: JoinMerchantResponse?) {
        // Only non-null values are accepted; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written in declaration order, and whether keys holding null appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("phone"); nullableStringAdapter.toJson(writer, value.phone)
        writer.name("has_loyalty"); nullableBooleanAdapter.toJson(writer, value.hasLoyalty)
        writer.name("bday_day"); nullableAnyAdapter.toJson(writer, value.bdayDay)
        writer.name("bday_month"); nullableAnyAdapter.toJson(writer, value.bdayMonth)
        writer.name("cards"); nullableListOfNullableStringAdapter.toJson(writer, value.cards)
        writer.name("available_spots"); bigDecimalAdapter.toJson(writer, value.availableSpots)
        writer.name("full_name"); nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("birthdate"); nullableAnyAdapter.toJson(writer, value.birthdate)
        writer.name("total_checkins"); nullableIntAdapter.toJson(writer, value.totalCheckins)
        writer.name("deals"); mapOfStringRemoteDealAdapter.toJson(writer, value.deals)
        writer.name("rewards"); mapOfStringRemoteRewardAdapter.toJson(writer, value.rewards)
        writer.name("bday_year"); nullableStringAdapter.toJson(writer, value.bdayYear)
        writer.name("joined"); nullableIntAdapter.toJson(writer, value.joined)
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("customer_id"); stringAdapter.toJson(writer, value.customerId)
        writer.name("total_spend"); nullableStringAdapter.toJson(writer, value.totalSpend)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(JoinMerchantResponse)"
}
