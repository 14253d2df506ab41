package com.cylerix.olo.data.network.model.auth.facebook

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import org.json.JSONObject

/**
 * The generated Moshi adapter maps the same keys as the JSONObject constructor below.
 */
@JsonClass(generateAdapter = true)
class Profile(
    /** The facebook id of the user. */
    @Json(name = "id") val id: String,
    /** The first name of the user, or null if not set. */
    @Json(name = "first_name") val firstName: String?,
    /** The middle name of the user, or null if not set. */
    @Json(name = "middle_name") val middleName: String?,
    /** The last name of the user, or null if not set. */
    @Json(name = "last_name") val lastName: String?,
    /** The name of the user, or null if not set. */
    @Json(name = "name") val name: String?,
    /** The link to the user's profile. */
    @Json(name = "link_uri") val linkUri: Uri?,
    @Json(name = "email") val email: String,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "locale") val locale: String?,
    @Json(name = "location") val location: Location?
) {
    companion object {
        private val USER_BIRTHDAY_FORMAT = DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ofPattern("MM/dd"))
            .appendOptional(DateTimeFormatter.ofPattern("/yyyy"))
            .toFormatter()
    }

    /**
     * Builds a profile from an org.json object, using null as the fallback for every missing
     * string key except email, which falls back to an empty string.
     */
    constructor(jsonObject: JSONObject) : this(
        id = jsonObject.optString("id", null),
        firstName = jsonObject.optString("first_name", null),
        middleName = jsonObject.optString("middle_name", null),
        lastName = jsonObject.optString("last_name", null),
        name = jsonObject.optString("name", null),
        linkUri = when (jsonObject.isNull("link_uri")) {
            true -> null
            else -> Uri.parse(jsonObject.optString("link_uri", null))
        },
        email = jsonObject.optString("email", ""),
        birthday = jsonObject.optString("birthday", null),
        gender = jsonObject.optString("gender", null),
        locale = jsonObject.optString("locale", null),
        location = jsonObject.optJSONObject("location")?.let(::Location)
    )
}
