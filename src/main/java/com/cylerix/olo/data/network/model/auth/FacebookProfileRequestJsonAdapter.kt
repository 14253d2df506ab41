/*
 * Serialises FacebookProfileRequest to and from a nine-key JSON object. Eight string keys go
 * through a nullable adapter, so each may be absent or null and then stays null. "friends" must be
 * present with a non-null number. Parsing reads keys in any order into locals, skips unknown ones,
 * and checks friendCount only after the object closes. Writing emits all nine keys in the same
 * order as the options list.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookProfileRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookProfileRequest>() {

    /**
     * Positions 0 to 8 in this list are the indices matched by the when in fromJson. Reordering
     * the list without changing the branches would assign values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "token", "id", "email", "name", "location", "friends", "birthday", "gender", "locale"
    )

    /**
     * Shared by all eight string properties, so any of them accepts a JSON null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Unlike the string adapter, a null result from this Int adapter is treated as an error below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "friendCount")

    override fun fromJson(reader: JsonReader): FacebookProfileRequest {
        var token: String? = null
        var facebookId: String? = null
        var email: String? = null
        var fullName: String? = null
        var location: String? = null
        var friendCount: Int? = null
        var birthday: String? = null
        var gender: String? = null
        var locale: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> facebookId = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> fullName = nullableStringAdapter.fromJson(reader)
                4 -> location = nullableStringAdapter.fromJson(reader)
                // A JSON null for "friends" fails here at once, while an absent "friends" key is
                // caught only after the loop.
                5 -> {
                    friendCount = intAdapter.fromJson(reader)
                    if (friendCount == null) {
                        throw Util.unexpectedNull("friendCount", "friends", reader)
                    }
                }
                6 -> birthday = nullableStringAdapter.fromJson(reader)
                7 -> gender = nullableStringAdapter.fromJson(reader)
                8 -> locale = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only "friends" is required. For example, {"token":"t"} fails here because "friends" is
        // missing, even though the eight absent string keys would have been allowed.
        if (friendCount == null) {
            throw Util.missingProperty("friendCount", "friends", reader)
        }

        return FacebookProfileRequest(
            token,
            facebookId,
            email,
            fullName,
            location,
            friendCount!!.toInt(),
            birthday,
            gender,
            locale
        )
    }

    override fun toJson(writer: JsonWriter, value: FacebookProfileRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key for each null string property is still passed to name. With Moshi's default
        // writer settings, a name followed by a null value is dropped unless serializeNulls is
        // enabled.
        writer.apply {
            beginObject()
            name("token")
            nullableStringAdapter.toJson(this, value.token)
            name("id")
            nullableStringAdapter.toJson(this, value.facebookId)
            name("email")
            nullableStringAdapter.toJson(this, value.email)
            name("name")
            nullableStringAdapter.toJson(this, value.fullName)
            name("location")
            nullableStringAdapter.toJson(this, value.location)
            name("friends")
            intAdapter.toJson(this, value.friendCount)
            name("birthday")
            nullableStringAdapter.toJson(this, value.birthday)
            name("gender")
            nullableStringAdapter.toJson(this, value.gender)
            name("locale")
            nullableStringAdapter.toJson(this, value.locale)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(FacebookProfileRequest)"
}
