/*
 * Holds one default-modifier entry from menu JSON: required id, modInfoId and "modifiers" list (as
 * defaultModifierInfos), plus optional disabled option IDs.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDefaultModifier(
    @Json(name = "disabledOptionIDs") val disabledOptionIDs: List<String>?,
    @Json(name = "id") val id: String,
    @Json(name = "modInfoId") val modInfoId: String,
    @Json(name = "modifiers") val defaultModifierInfos: List<RemoteDefaultModifierInfo>
)
