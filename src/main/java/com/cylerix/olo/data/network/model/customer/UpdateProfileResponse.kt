/*
 * Holds the outcome of a profile update as two Booleans, each marked with the IntAsBoolean
 * qualifier so that Moshi uses the adapter registered for it.
 */
package com.cylerix.olo.data.network.model.customer

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateProfileResponse(
        @IntAsBoolean
        @Json(name = "success")
        val success: Boolean,
        @IntAsBoolean
        @Json(name = "updated")
        val updated: Boolean
)
