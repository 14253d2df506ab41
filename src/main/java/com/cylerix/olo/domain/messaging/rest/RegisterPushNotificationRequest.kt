package com.cylerix.olo.domain.messaging.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Device details sent when registering for push notifications. id is the Firebase instance id and
 * pushToken the messaging token.
 */
@JsonClass(generateAdapter = true)
class RegisterPushNotificationRequest(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "version")
    val version: String,
    @Json(name = "os")
    val os: String,
    @Json(name = "push_token")
    val pushToken: String,
    @Json(name = "locale")
    val locale: String
)
