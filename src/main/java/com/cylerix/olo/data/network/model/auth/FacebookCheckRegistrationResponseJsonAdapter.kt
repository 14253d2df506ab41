/*
 * Reads and writes FacebookCheckRegistrationResponse as a JSON object with the keys "new_user",
 * "facebook" and "mobile". One Boolean adapter serves all three keys, looked up with the
 * IntAsBoolean qualifier taken from its own field. Whatever encoding that qualifier's adapter uses
 * therefore applies to every flag, in both directions. fromJson gathers values into nullable
 * locals while it scans and ignores unknown keys. It builds the object only once every key has
 * been seen with a non-null value.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.android.olo.R
import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.cylerix.mobile.android.getFieldJsonQualifierAnnotations

class FacebookCheckRegistrationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookCheckRegistrationResponse>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key. The when
     * branches rely on this exact order.
     */
    private val options = JsonReader.Options.of("new_user", "facebook", "mobile")

    // Qualifier annotations are read back from this field by name
    @field:IntAsBoolean
    private val booleanAtIntAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        FacebookCheckRegistrationResponseJsonAdapter::class.java.getFieldJsonQualifierAnnotations(
            "booleanAtIntAsBooleanAdapter"
        ),
        "newUser"
    )

    override fun fromJson(reader: JsonReader): FacebookCheckRegistrationResponse {
        var newUser: Boolean? = null
        var facebook: Boolean? = null
        var mobile: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    newUser = booleanAtIntAsBooleanAdapter.fromJson(reader)
                    // A null from the qualified adapter is rejected here, and the error names both
                    // the Kotlin property and the JSON key.
                    if (newUser == null) {
                        throw Util.unexpectedNull("newUser", "new_user", reader)
                    }
                }
                1 -> {
                    facebook = booleanAtIntAsBooleanAdapter.fromJson(reader)
                    if (facebook == null) {
                        throw Util.unexpectedNull("facebook", "facebook", reader)
                    }
                }
                2 -> {
                    mobile = booleanAtIntAsBooleanAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                -1 -> {
                    // skipName comes before skipValue because selectName leaves an unmatched name
                    // unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each check fires only when a key never appeared. For example, an input with only
        // "new_user" and "facebook" fails on "mobile".
        if (newUser == null) {
            throw Util.missingProperty("newUser", "new_user", reader)
        }
        if (facebook == null) {
            throw Util.missingProperty("facebook", "facebook", reader)
        }
        if (mobile == null) {
            throw Util.missingProperty("mobile", "mobile", reader)
        }

        return FacebookCheckRegistrationResponse(newUser!!, facebook!!, mobile!!)
    }

    override fun toJson(writer: JsonWriter, value: FacebookCheckRegistrationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("new_user")
            booleanAtIntAsBooleanAdapter.toJson(this, value.newUser)
            name("facebook")
            booleanAtIntAsBooleanAdapter.toJson(this, value.facebook)
            name("mobile")
            booleanAtIntAsBooleanAdapter.toJson(this, value.mobile)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(FacebookCheckRegistrationResponse)"
}
