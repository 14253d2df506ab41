/*
 * Holds the three flags of a registration-check reply. Each flag is read from its JSON key through
 * the IntAsBoolean qualifier, and all three are required.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacebookCheckRegistrationResponse(
    @IntAsBoolean @Json(name = "new_user") val newUser: Boolean,
    @IntAsBoolean @Json(name = "facebook") val facebook: Boolean,
    @IntAsBoolean @Json(name = "mobile") val mobile: Boolean
)
