/*
 * Holds one menu group entry: required id, name and an Int position, with optional description and
 * a nullable list of nested menu items.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteMenuGroupItem(
    @Json(name = "description") val description: String?,
    @Json(name = "id") val id: String,
    @Json(name = "menuItems") val menuItems: List<RemoteMenuItem>?,
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: Int
)
