/*
 * Describes one default modifier choice; every field is nullable, so an object missing any or all
 * keys still parses.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDefaultModifierInfo(
    @Json(name = "autoApply") val autoApply: Boolean?,
    @Json(name = "groupItemId") val groupItemId: String?,
    @Json(name = "optionId") val optionId: String?
)
