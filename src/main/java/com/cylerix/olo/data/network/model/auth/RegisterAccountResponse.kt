package com.cylerix.olo.data.network.model.auth

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result of registering new account
 *
 * @param success Flag indicating if the new account has been successfully registered
 */
@JsonClass(generateAdapter = true)
internal class RegisterAccountResponse(@IntAsBoolean @Json(name = "success") val success: Boolean)
