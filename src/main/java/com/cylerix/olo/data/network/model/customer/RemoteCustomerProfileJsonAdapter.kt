/*
 * Converts RemoteCustomerProfile to and from JSON with Moshi, delegating each field to a
 * sub-adapter built once in the constructor. Reading collects values into locals keyed by option
 * index, then calls the class's default-argument constructor through reflection. It passes a bit
 * mask so that cards or addresses absent from the JSON take their empty-list defaults. Birth day,
 * month and year are not constructor parameters, so they are assigned on the new instance
 * afterwards. Writing emits every field, in a fixed order, under its JSON name.
 */
package com.cylerix.olo.data.network.model.customer

import com.cylerix.olo.data.network.model.address.RemoteAddress
import com.cylerix.olo.data.network.model.customer.RemoteCustomerProfile.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RemoteCustomerProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteCustomerProfile>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "full_name", "developer_mode", "pin",
        "zip_code", "phone", "cards", "addresses", "birth_day", "birth_month", "birth_year")

    /**
     * The last argument only names the property in error messages; the same string adapter serves
     * both email and full_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "engineeringOptionsEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pin")

    private val listOfCardAdapter: JsonAdapter<List<Card>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
            "cards")

    private val listOfRemoteAddressAdapter: JsonAdapter<List<RemoteAddress>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RemoteAddress::class.java),
            emptySet(), "addresses")

    /**
     * The boxed Integer type lets a JSON null come through as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "birthDay")

    /**
     * Caches the reflective constructor lookup; concurrent first calls may each do the lookup,
     * after which every call reuses the stored one.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteCustomerProfile>? = null

    public override fun fromJson(reader: JsonReader): RemoteCustomerProfile {
        reader.beginObject()
        // Set bits tell the synthetic constructor which parameters take their default values.
        var mask1 = -1
        // The "has" flags record that a birth key was present even when its value was null, which
        // a null local alone cannot show.
        var birthDay: Int? = null
        var hasBirthDay = false
        var birthMonth: Int? = null
        var hasBirthMonth = false
        var birthYear: Int? = null
        var hasBirthYear = false
        // Required values stay null until read, and a null left after the loop is how a missing
        // key is detected below.
        var email: String? = null
        var fullName: String? = null
        var engineeringOptionsEnabled: Boolean? = null
        var pin: String? = null
        var zipCode: String? = null
        var phone: String? = null
        var cards: List<Card>? = null
        var addresses: List<RemoteAddress>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field throws at once, naming both the
                    // Kotlin property and the JSON key.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                1 -> {
                    fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
                            "full_name", reader)
                }
                2 -> {
                    engineeringOptionsEnabled = booleanAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("engineeringOptionsEnabled", "developer_mode", reader)
                }
                3 -> {
                    // Nullable strings accept JSON null without error.
                    pin = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    cards = listOfCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
                            "cards", reader)
                    // Starting from -1 (every bit set), this clears bit 6, the position of cards
                    // among the constructor parameters, so the parsed list is used instead of the
                    // default; addresses clears bit 7 the same way.
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    addresses = listOfRemoteAddressAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("addresses", "addresses", reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    birthDay = nullableIntAdapter.fromJson(reader)
                    hasBirthDay = true
                }
                9 -> {
                    birthMonth = nullableIntAdapter.fromJson(reader)
                    hasBirthMonth = true
                }
                10 -> {
                    birthYear = nullableIntAdapter.fromJson(reader)
                    hasBirthYear = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
		else -> Unit
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef
        val localConstructor = if (constructorRef == null) {
            // The parameter list mirrors the synthetic default-argument constructor: the eight
            // properties in order, then the Int mask, then the marker type.
            constructorRef = RemoteCustomerProfile::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            constructorRef
        } else {
            constructorRef
        }
        // Eight values plus the mask and the marker slot give ten arguments.
        val args = arrayOfNulls<Any>(10)
        // A required key that was never seen reaches here as null and throws a missing-property
        // error.
        args[0] = email ?: throw Util.missingProperty("email", "email", reader)
        args[1] = fullName ?: throw Util.missingProperty("fullName", "full_name",
                reader)
        args[2] = engineeringOptionsEnabled ?: throw Util
                .missingProperty("engineeringOptionsEnabled", "developer_mode", reader)
        args[3] = pin
        args[4] = zipCode
        args[5] = phone
        args[6] = cards
        args[7] = addresses
        args[8] = mask1
        args[9] = null
        val instance = localConstructor.newInstance(*args)
        // A key that was present overwrites the field even with null, while an absent key keeps
        // whatever the class initialised it to.
        instance.birthDay = if (hasBirthDay) birthDay else instance.birthDay
        instance.birthMonth = if (hasBirthMonth) birthMonth else instance.birthMonth
        instance.birthYear = if (hasBirthYear) birthYear else instance.birthYear
        return instance
    }

    public override fun toJson(writer: JsonWriter, value: RemoteCustomerProfile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order regardless of the order they were read in, and
        // nullable fields are handed to their adapters even when null.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("full_name")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("developer_mode")
        booleanAdapter.toJson(writer, value.engineeringOptionsEnabled)
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value.pin)
        writer.name("zip_code")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("cards")
        listOfCardAdapter.toJson(writer, value.cards)
        writer.name("addresses")
        listOfRemoteAddressAdapter.toJson(writer, value.addresses)
        writer.name("birth_day")
        nullableIntAdapter.toJson(writer, value.birthDay)
        writer.name("birth_month")
        nullableIntAdapter.toJson(writer, value.birthMonth)
        writer.name("birth_year")
        nullableIntAdapter.toJson(writer, value.birthYear)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RemoteCustomerProfile").append(')')
    }
}
