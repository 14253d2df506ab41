/*
 * Holds one modifier group from the menu JSON. defaultModifierOptionText is read from the key
 * "implicitDefaultModOptionText" and may be null, and modifiers falls back to an empty list when
 * its key is absent.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteModifierGroup(
    @Json(name = "groupId")
    val groupId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "isChoiceList")
    val isChoiceList: Boolean,
    @Json(name = "implicitDefaultModOptionText")
    val defaultModifierOptionText: String?,
    @Json(name = "max")
    val max: Int,
    @Json(name = "min")
    val min: Int,
    @Json(name = "modifiers")
    val modifiers: List<RemoteModifier> = emptyList(),
    @Json(name = "name")
    val name: String,
    @Json(name = "position")
    val position: Int
)
