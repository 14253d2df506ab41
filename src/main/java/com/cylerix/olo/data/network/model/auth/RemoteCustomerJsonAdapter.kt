/*
 * Converts RemoteCustomer objects to and from JSON objects with Moshi. fromJson walks the object's
 * keys and matches each one against options by index. It decodes each value with one of the
 * per-type delegate adapters held in fields, and rejects JSON null on the five required keys. Once
 * the object is closed, it checks that those keys were present and builds the customer through a
 * reflectively found constructor whose mask lets cards fall back to its declared default. It then
 * sets the five birth and card fields only if their keys appeared. toJson writes all seventeen
 * keys in options order.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.android.olo.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.cylerix.mobile.android.newParameterizedType

class RemoteCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCustomer>() {
    /**
     * A name's position in this list is the number selectName returns and the when branch fromJson
     * takes, so a key inserted here shifts every later branch; a name not in the list gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("session_id", "session_secret", "customer_id", "email",
            "full_name", "developer_mode", "log_exceptions", "pin", "zip_code", "phone", "cards", "is_password_set",
            "birth_day", "birth_month", "birth_year", "card_code", "card_token")
    /**
     * Each delegate is fetched once per adapter instance; the string argument labels the property
     * in Moshi's lookup errors.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "sessionId")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "fullName")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "engineeringOptionsEnabled")
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "logExceptions")
    /**
     * Built from newParameterizedType(List, RemoteCard), so each list element is decoded by
     * whatever adapter moshi supplies for RemoteCard.
     */
    val listOfRemoteCardAdapter: JsonAdapter<List<RemoteCustomer.RemoteCard>> =
            moshi.adapter<List<RemoteCustomer.RemoteCard>>(newParameterizedType(List::class.java,
                    RemoteCustomer.RemoteCard::class.java), emptySet(), "cards")
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isPasswordSet")

    @Volatile
    var constructorRef: Constructor<RemoteCustomer>? = null

    /**
     * For keys absent from the JSON, required ones throw, nullable ones stay null, cards takes the
     * constructor default, and the five late fields keep whatever the constructed object holds.
     */
    override fun fromJson(reader: JsonReader): RemoteCustomer {
        var sessionId: String? = null
        var sessionSecret: String? = null
        var customerId: String? = null
        var email: String? = null
        var fullName: String? = null
        var engineeringOptionsEnabled: Boolean? = null
        var logExceptions: Int? = null
        var pin: String? = null
        var zipCode: String? = null
        var phone: String? = null
        var cards: List<RemoteCustomer.RemoteCard>? = null
        var isPasswordSet: Boolean? = null
        // Mask passed to the constructor, starting with every bit set; only bit 10, for cards, is
        // cleared here, so the parsed list replaces the constructor's default.
        var maskBits = -1
        // These flags record that a key appeared at all, because the matching locals stay null
        // both for an absent key and for an explicit JSON null.
        var setBitsBirthDay = 0b00000000
        var setBitsBirthMonth = 0b00000000
        var setBitsBirthYear = 0b00000000
        var setBitsCardCode = 0b00000000
        var setBitsCardToken = 0b00000000

        var birthDay: Int? = null
        var birthMonth: Int? = null
        var birthYear: Int? = null
        var cardCode: Int? = null
        var cardToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    // An explicit null on a required key fails here with the reader's path; an
                    // absent key instead passes the loop and fails at missingProperty below.
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "session_id", reader)
                    }
                }
                1 -> {
                    sessionSecret = stringAdapter.fromJson(reader)
                    if (sessionSecret == null) {
                        throw Util.unexpectedNull("sessionSecret", "session_secret", reader)
                    }
                }
                2 -> {
                    customerId = stringAdapter.fromJson(reader)
                    if (customerId == null) {
                        throw Util.unexpectedNull("customerId", "customer_id", reader)
                    }
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                4 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    // This property is nullable, no need to verify
                }
                5 -> {
                    engineeringOptionsEnabled = booleanAdapter.fromJson(reader)
                    if (engineeringOptionsEnabled == null) {
                        throw Util.unexpectedNull("engineeringOptionsEnabled", "developer_mode", reader)
                    }
                }
                6 -> {
                    logExceptions = nullableIntAdapter.fromJson(reader)
                    // This property is nullable, no need to verify
                }
                7 -> {
                    pin = nullableStringAdapter.fromJson(reader)
                    // This property is nullable, no need to verify
                }
                8 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    // This property is nullable, no need to verify
                }
                9 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    // This property is nullable, no need to verify
                }
                10 -> {
                    cards = listOfRemoteCardAdapter.fromJson(reader)
                    if (cards == null) {
                        throw Util.unexpectedNull("cards", "cards", reader)
                    }
                    // -0x401 has every bit set except 1024, so -1 and -0x401 gives -1025, with bit
                    // 10 alone cleared.
                    maskBits = maskBits and -0x401 // clear bit 10: cards was given, no default needed
                }
                11 -> {
                    isPasswordSet = nullableBooleanAdapter.fromJson(reader)
                    // This property is nullable, no need to verify
                }
                12 -> {
                    birthDay = nullableIntAdapter.fromJson(reader)
                    // Set even when the value is JSON null, so "birth_day": null overwrites the
                    // property with null, while a missing key leaves what the constructor
                    // assigned.
                    setBitsBirthDay = 1
                }
                13 -> {
                    birthMonth = nullableIntAdapter.fromJson(reader)
                    setBitsBirthMonth = 1
                }
                14 -> {
                    birthYear = nullableIntAdapter.fromJson(reader)
                    setBitsBirthYear = 1
                }
                15 -> {
                    cardCode = nullableIntAdapter.fromJson(reader)
                    setBitsCardCode = 1
                }
                16 -> {
                    cardToken = nullableStringAdapter.fromJson(reader)
                    setBitsCardToken = 1
                }
            }
        }
        reader.endObject()

        var localConstructor = constructorRef
        if (localConstructor == null) {
            // These types must match the declaration exactly: twelve property parameters, then the
            // Int mask and the marker, with primitive boolean for developer_mode. A mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            localConstructor = RemoteCustomer::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Fourteen slots, in the same order as the parameter types above; each required value is
        // rechecked, so a key never seen leaves its local null and throws missingProperty.
        val constructorArgs = arrayOfNulls<Any>(14)
        constructorArgs.apply {
            this[0] = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader)
            this[1] = sessionSecret ?: throw Util.missingProperty("sessionSecret", "session_secret", reader)
            this[2] = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader)
            this[3] = email ?: throw Util.missingProperty("email", "email", reader)
            this[4] = fullName // nullable
            this[5] = engineeringOptionsEnabled ?: throw Util.missingProperty("engineeringOptionsEnabled", "developer_mode", reader)
            this[6] = logExceptions // nullable
            this[7] = pin // nullable
            this[8] = zipCode // nullable
            this[9] = phone // nullable
            this[10] = cards // defaulted when absent
            this[11] = isPasswordSet // nullable
            this[12] = maskBits // default mask bits
            this[13] = null // default construct marker
        }
        // newInstance unboxes engineeringOptionsEnabled and maskBits for their primitive
        // parameters; the apply block runs after construction because these five properties are
        // not in the constructor signature.
        return localConstructor!!.newInstance(*constructorArgs).apply {
            this.birthDay = if (setBitsBirthDay != 0) birthDay else this.birthDay
            this.birthMonth = if (setBitsBirthMonth != 0) birthMonth else this.birthMonth
            this.birthYear = if (setBitsBirthYear != 0) birthYear else this.birthYear
            this.cardCode = if (setBitsCardCode != 0) cardCode else this.cardCode
            this.cardToken = if (setBitsCardToken != 0) cardToken else this.cardToken
        }
    }

    override fun toJson(writer: JsonWriter, value: RemoteCustomer?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in options order; whether null-valued entries appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("session_id")
        stringAdapter.toJson(writer, value.sessionId)

        writer.name("session_secret")
        stringAdapter.toJson(writer, value.sessionSecret)

        writer.name("customer_id")
        stringAdapter.toJson(writer, value.customerId)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value.fullName)

        writer.name("developer_mode")
        booleanAdapter.toJson(writer, value.engineeringOptionsEnabled)

        writer.name("log_exceptions")
        nullableIntAdapter.toJson(writer, value.logExceptions)

        writer.name("pin")
        nullableStringAdapter.toJson(writer, value.pin)

        writer.name("zip_code")
        nullableStringAdapter.toJson(writer, value.zipCode)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.name("cards")
        listOfRemoteCardAdapter.toJson(writer, value.cards)

        writer.name("is_password_set")
        nullableBooleanAdapter.toJson(writer, value.isPasswordSet)

        writer.name("birth_day")
        nullableIntAdapter.toJson(writer, value.birthDay)

        writer.name("birth_month")
        nullableIntAdapter.toJson(writer, value.birthMonth)

        writer.name("birth_year")
        nullableIntAdapter.toJson(writer, value.birthYear)

        writer.name("card_code")
        nullableIntAdapter.toJson(writer, value.cardCode)

        writer.name("card_token")
        nullableStringAdapter.toJson(writer, value.cardToken)

        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RemoteCustomer)"
}
