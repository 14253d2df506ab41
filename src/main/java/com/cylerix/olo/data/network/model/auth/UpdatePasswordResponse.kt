/*
 * Holds the boolean updated flag of a password-update response, read from the JSON key "updated"
 * through the IntAsBoolean-annotated property.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdatePasswordResponse(@IntAsBoolean @Json(name = ("updated")) val updated: Boolean)
