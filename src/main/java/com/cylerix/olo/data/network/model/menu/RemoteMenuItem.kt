/*
 * Declares the JSON shape of one menu item so that Moshi can read and write it. The annotation
 * generateAdapter = true asks Moshi to produce its adapter. Each @Json name maps a key to a
 * property, and modifiers, qtyOnHand and subItems map to properties with different names. The
 * non-nullable id, menuItemLocationId, name, position and quantityOnHand must be present in the
 * JSON.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

/**
 * When the modifiers or subItems key is absent, modifiersGroup and subItemsGroup become an empty
 * list, but an explicit JSON null still gives null. The price field is a BigDecimal, which Moshi's
 * built-in adapters do not handle, so the Moshi instance needs an adapter registered for it.
 */
@JsonClass(generateAdapter = true)
data class RemoteMenuItem  constructor(
    @Json(name = "defaultModifiers") val defaultModifiers: List<RemoteDefaultModifier>?,
    @Json(name = "description") val description: String?,
    @Json(name = "id") val id: String,
    @Json(name = "imageListViewEnabled") val imageListViewEnabled: Boolean?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "inStock") val inStock: Boolean?,
    @Json(name = "isAvailable") val isAvailable: Boolean?,
    @Json(name = "isSubItem") val isSubItem: Boolean?,
    @Json(name = "menuItemLocationId") val menuItemLocationId: String,
    @Json(name = "modifierInlineMax") val modifierInlineMax: Int?,
    @Json(name = "modifiers") val modifiersGroup: List<RemoteModifierGroup>? = emptyList(),
    @Json(name = "name") val name: String,
    @Json(name = "notesEnabled") val notesEnabled: Boolean?,
    @Json(name = "position") val position: Int,
    @Json(name = "price") val price: BigDecimal?,
    @Json(name = "qtyOnHand") val quantityOnHand: String,
    @Json(name = "subItems") val subItemsGroup: List<RemoteSubItemGroup>? = emptyList(),
    @Json(name = "useQtyOnHand") val useQuantityOnHand: Boolean?
)
